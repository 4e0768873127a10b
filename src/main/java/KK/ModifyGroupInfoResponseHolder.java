/*
 * Keeps one ModifyGroupInfoResponse in the value slot of Ice.Holder, so it can be passed by
 * reference.
 */
package KK;

public final class ModifyGroupInfoResponseHolder extends Ice.Holder<ModifyGroupInfoResponse>
{
    public
    ModifyGroupInfoResponseHolder()
    {
    }

    public
    ModifyGroupInfoResponseHolder(ModifyGroupInfoResponse value)
    {
        super(value);
    }
}
