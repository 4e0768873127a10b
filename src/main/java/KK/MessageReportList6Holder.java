/*
 * Boxes a MessageReport6 array in Ice.Holder so it can serve as an out-parameter.
 */
package KK;

public final class MessageReportList6Holder extends Ice.Holder<MessageReport6[]>
{
    public
    MessageReportList6Holder()
    {
    }

    public
    MessageReportList6Holder(MessageReport6[] value)
    {
        super(value);
    }
}
