package KK;

/**
 * Wraps a SyncOrgUserRequest so an operation can pass it as an out parameter.
 */
public final class SyncOrgUserRequestHolder extends Ice.Holder<SyncOrgUserRequest>
{
    public SyncOrgUserRequestHolder()
    {
    }

    public SyncOrgUserRequestHolder(SyncOrgUserRequest value)
    {
        super(value);
    }
}
