package KK;

/**
 * Ice.Holder carrying one EPresence as an out parameter.
 */
public final class EPresenceHolder extends Ice.Holder<EPresence>
{
    public
    EPresenceHolder()
    {
    }

    public
    EPresenceHolder(EPresence value)
    {
        super(value);
    }
}
