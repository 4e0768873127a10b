/*
 * Wraps one GetMessageReportResponse in an Ice Holder so it can be passed as an out parameter.
 */
package KK;

import Ice.Holder;

public final class GetMessageReportResponseHolder extends Holder<KK.GetMessageReportResponse>

{
    public
    GetMessageReportResponseHolder()
    {
    }

    public
    GetMessageReportResponseHolder(GetMessageReportResponse value)
    {
        super(value);
    }
}
