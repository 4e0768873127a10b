package KK;

/**
 * Ice.Holder carrying one EMsgState as an out parameter.
 */
public final class EMsgStateHolder extends Ice.Holder<EMsgState>
{
    public
    EMsgStateHolder()
    {
    }

    public
    EMsgStateHolder(EMsgState value)
    {
        super(value);
    }
}
