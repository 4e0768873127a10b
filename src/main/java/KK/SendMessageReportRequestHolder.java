/*
 * Wraps one SendMessageReportRequest in an Ice Holder so it can be passed as an out-parameter.
 */
package KK;

import Ice.Holder;

public final class SendMessageReportRequestHolder extends Holder<SendMessageReportRequest>
{
    public
    SendMessageReportRequestHolder()
    {
    }

    public
    SendMessageReportRequestHolder(SendMessageReportRequest value)
    {
        super(value);
    }
}
