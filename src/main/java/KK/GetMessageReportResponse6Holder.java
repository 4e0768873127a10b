/*
 * Wraps one GetMessageReportResponse6 in an Ice Holder so it can be passed as an out parameter.
 */
package KK;

import Ice.Holder;

public final class GetMessageReportResponse6Holder extends Holder<KK.GetMessageReportResponse6>

{
    public
    GetMessageReportResponse6Holder()
    {
    }

    public
    GetMessageReportResponse6Holder(GetMessageReportResponse6 value)
    {
        super(value);
    }
}
