package KK;

/**
 * Ice.Holder carrying one EServiceState as an out parameter.
 */
public final class EServiceStateHolder extends Ice.Holder<EServiceState>
{
    public
    EServiceStateHolder()
    {
    }

    public
    EServiceStateHolder(EServiceState value)
    {
        super(value);
    }
}
