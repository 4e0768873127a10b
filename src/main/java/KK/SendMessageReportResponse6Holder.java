/*
 * Wraps one SendMessageReportResponse6 in an Ice Holder so it can be passed as an out-parameter.
 */
package KK;

import Ice.Holder;

public final class SendMessageReportResponse6Holder extends Holder<SendMessageReportResponse6>
{
    public
    SendMessageReportResponse6Holder()
    {
    }

    public
    SendMessageReportResponse6Holder(SendMessageReportResponse6 value)
    {
        super(value);
    }
}
