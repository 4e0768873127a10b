/*
 * Ice out-parameter holder wrapping an array of SessionMessage values.
 */
package KK;

public final class SessionMessageListHolder extends Ice.Holder<SessionMessage[]>
{
    public SessionMessageListHolder()
    {
    }

    public SessionMessageListHolder(SessionMessage[] value)
    {
        super(value);
    }
}
