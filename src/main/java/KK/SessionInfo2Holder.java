/*
 * Wraps one SessionInfo2 in an Ice holder so it can travel as an out parameter.
 */
package KK;

/**
 * Holder for a SessionInfo2.
 **/
public final class SessionInfo2Holder extends Ice.Holder<SessionInfo2>
{
    public
    SessionInfo2Holder()
    {
    }

    public
    SessionInfo2Holder(SessionInfo2 value)
    {
        super(value);
    }
}
