package KK;

/**
 * Holder for a list of SessionInfo.
 **/
public final class SessionInfoListHolder extends Ice.Holder<SessionInfo[]>
{
    public
    SessionInfoListHolder()
    {
    }

    /**
     * Wraps a SessionInfo array so an operation can return it through a parameter.
     */
    public
    SessionInfoListHolder(SessionInfo[] value)
    {
        super(value);
    }
}
