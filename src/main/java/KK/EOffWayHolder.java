package KK;

/**
 * Ice.Holder carrying one EOffWay as an out parameter.
 */
public final class EOffWayHolder extends Ice.Holder<EOffWay>
{
    public
    EOffWayHolder()
    {
    }

    public
    EOffWayHolder(EOffWay value)
    {
        super(value);
    }
}
