/*
 * Boxes an ApplyActiveCodeResponse in an Ice.Holder so it can travel through a parameter.
 */
package KK;

public final class ApplyActiveCodeResponseHolder extends Ice.Holder<ApplyActiveCodeResponse>
{
    public ApplyActiveCodeResponseHolder()
    {
    }

    public ApplyActiveCodeResponseHolder(ApplyActiveCodeResponse value)
    {
        super(value);
    }
}
