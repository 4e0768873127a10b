package KK;

/**
 * Ice.Holder carrying one EServerType as an out parameter.
 */
public final class EServerTypeHolder extends Ice.Holder<EServerType>
{
    public
    EServerTypeHolder()
    {
    }

    public
    EServerTypeHolder(EServerType value)
    {
        super(value);
    }
}
