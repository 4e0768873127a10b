/*
 * Boxes an ApplyActiveCodeRequest in an Ice.Holder so it can travel through a parameter.
 */
package KK;

public final class ApplyActiveCodeRequestHolder extends Ice.Holder<ApplyActiveCodeRequest>
{
    public ApplyActiveCodeRequestHolder()
    {
    }

    public ApplyActiveCodeRequestHolder(ApplyActiveCodeRequest value)
    {
        super(value);
    }
}
