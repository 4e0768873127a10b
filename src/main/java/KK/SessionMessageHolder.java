/*
 * Ice out-parameter holder wrapping one SessionMessage value.
 */
package KK;

public final class SessionMessageHolder extends Ice.Holder<SessionMessage>
{
    public SessionMessageHolder()
    {
    }

    public SessionMessageHolder(SessionMessage value)
    {
        super(value);
    }
}
