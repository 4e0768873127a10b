package KK;

/**
 * Wraps a SyncServiceResponse so an operation can hand one back as an out parameter.
 */
public final class SyncServiceResponseHolder extends Ice.Holder<SyncServiceResponse>
{
    public SyncServiceResponseHolder()
    {
    }

    public SyncServiceResponseHolder(SyncServiceResponse value)
    {
        super(value);
    }
}
