/*
 * Keeps one ModifyPwdResponse in the value slot of Ice.Holder, so it can be passed by reference.
 */
package KK;

public final class ModifyPwdResponseHolder extends Ice.Holder<ModifyPwdResponse>
{
    public
    ModifyPwdResponseHolder()
    {
    }

    public
    ModifyPwdResponseHolder(ModifyPwdResponse value)
    {
        super(value);
    }
}
