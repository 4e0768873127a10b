/*
 * Boxes a MessageReport in Ice.Holder so it can serve as an out-parameter.
 */
package KK;

public final class MessageReportHolder extends Ice.Holder<MessageReport>
{
    public
    MessageReportHolder()
    {
    }

    public
    MessageReportHolder(MessageReport value)
    {
        super(value);
    }
}
