package KK;

/**
 * Wraps a SyncServiceRequest so an operation can pass it as an out parameter.
 */
public final class SyncServiceRequestHolder extends Ice.Holder<SyncServiceRequest>
{
    public SyncServiceRequestHolder()
    {
    }

    public SyncServiceRequestHolder(SyncServiceRequest value)
    {
        super(value);
    }
}
