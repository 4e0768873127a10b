package KK;

/**
 * Ice.Holder carrying one EProtocolType as an out parameter.
 */
public final class EProtocolTypeHolder extends Ice.Holder<EProtocolType>
{
    public
    EProtocolTypeHolder()
    {
    }

    public
    EProtocolTypeHolder(EProtocolType value)
    {
        super(value);
    }
}
