package KK;

/**
 * Holder for a list of SessionInfo2.
 **/
public final class SessionInfoList2Holder extends Ice.Holder<SessionInfo2[]>
{
    public
    SessionInfoList2Holder()
    {
    }

    /**
     * Wraps a SessionInfo2 array so an operation can return it through a parameter.
     */
    public
    SessionInfoList2Holder(SessionInfo2[] value)
    {
        super(value);
    }
}
