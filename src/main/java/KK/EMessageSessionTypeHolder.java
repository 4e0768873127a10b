/*
 * Ice.Holder that carries one EMessageSessionType back to the caller as an out parameter.
 */
package KK;

public final class EMessageSessionTypeHolder extends Ice.Holder<EMessageSessionType>
{
    public
    EMessageSessionTypeHolder()
    {
    }

    public
    EMessageSessionTypeHolder(EMessageSessionType value)
    {
        super(value);
    }
}
