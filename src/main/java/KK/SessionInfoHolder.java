/*
 * Wraps one SessionInfo in an Ice holder so it can travel as an out parameter.
 */
package KK;

/**
 * Holder for a SessionInfo.
 **/
public final class SessionInfoHolder extends Ice.Holder<SessionInfo>
{
    public
    SessionInfoHolder()
    {
    }

    public
    SessionInfoHolder(SessionInfo value)
    {
        super(value);
    }
}
