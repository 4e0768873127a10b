/*
 * Wraps one SendMessageReportResponse in an Ice Holder so it can be passed as an out-parameter.
 */
package KK;

import Ice.Holder;

public final class SendMessageReportResponseHolder extends Holder<SendMessageReportResponse>
{
    public
    SendMessageReportResponseHolder()
    {
    }

    public
    SendMessageReportResponseHolder(SendMessageReportResponse value)
    {
        super(value);
    }
}
