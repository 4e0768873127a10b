/*
 * Wraps one GetMessageReportRequest6 in an Ice Holder so it can be passed as an out parameter.
 */
package KK;

import Ice.Holder;

public final class GetMessageReportRequest6Holder extends Holder<KK.GetMessageReportRequest6>

{
    public
    GetMessageReportRequest6Holder()
    {
    }

    public
    GetMessageReportRequest6Holder(GetMessageReportRequest6 value)
    {
        super(value);
    }
}
