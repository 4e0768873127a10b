/*
 * Keeps one ModifyPwdRequest in the value slot of Ice.Holder, so it can be passed by reference.
 */
package KK;

public final class ModifyPwdRequestHolder extends Ice.Holder<ModifyPwdRequest>
{
    public
    ModifyPwdRequestHolder()
    {
    }

    public
    ModifyPwdRequestHolder(ModifyPwdRequest value)
    {
        super(value);
    }
}
