package KK;

/**
 * Ice.Holder carrying one EServiceType as an out parameter.
 */
public final class EServiceTypeHolder extends Ice.Holder<EServiceType>
{
    public
    EServiceTypeHolder()
    {
    }

    public
    EServiceTypeHolder(EServiceType value)
    {
        super(value);
    }
}
