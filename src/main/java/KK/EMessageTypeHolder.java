package KK;

/**
 * Ice.Holder carrying one EMessageType as an out parameter.
 */
public final class EMessageTypeHolder extends Ice.Holder<EMessageType>
{
    public
    EMessageTypeHolder()
    {
    }

    public
    EMessageTypeHolder(EMessageType value)
    {
        super(value);
    }
}
