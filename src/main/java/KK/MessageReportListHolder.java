/*
 * Boxes a MessageReport array in Ice.Holder so it can serve as an out-parameter.
 */
package KK;

public final class MessageReportListHolder extends Ice.Holder<MessageReport[]>
{
    public
    MessageReportListHolder()
    {
    }

    public
    MessageReportListHolder(MessageReport[] value)
    {
        super(value);
    }
}
