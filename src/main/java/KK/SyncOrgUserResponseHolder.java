package KK;

/**
 * Wraps a SyncOrgUserResponse so an operation can hand one back as an out parameter.
 */
public final class SyncOrgUserResponseHolder extends Ice.Holder<SyncOrgUserResponse>
{
    public SyncOrgUserResponseHolder()
    {
    }

    public SyncOrgUserResponseHolder(SyncOrgUserResponse value)
    {
        super(value);
    }
}
