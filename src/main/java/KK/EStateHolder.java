package KK;

/**
 * Ice.Holder carrying one EState as an out parameter.
 */
public final class EStateHolder extends Ice.Holder<EState>
{
    public
    EStateHolder()
    {
    }

    public
    EStateHolder(EState value)
    {
        super(value);
    }
}
