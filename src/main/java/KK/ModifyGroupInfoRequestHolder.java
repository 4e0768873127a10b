/*
 * Keeps one ModifyGroupInfoRequest in the value slot of Ice.Holder, so it can be passed by
 * reference.
 */
package KK;

public final class ModifyGroupInfoRequestHolder extends Ice.Holder<ModifyGroupInfoRequest>
{
    public
    ModifyGroupInfoRequestHolder()
    {
    }

    public
    ModifyGroupInfoRequestHolder(ModifyGroupInfoRequest value)
    {
        super(value);
    }
}
