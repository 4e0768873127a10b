/*
 * Wraps one GetMsgReportUnReadCountResponse in an Ice Holder so it can be passed as an out
 * parameter.
 */
package KK;

import Ice.Holder;

public final class GetMsgReportUnReadCountResponseHolder extends Holder<KK.GetMsgReportUnReadCountResponse>

{
    public
    GetMsgReportUnReadCountResponseHolder()
    {
    }

    public
    GetMsgReportUnReadCountResponseHolder(GetMsgReportUnReadCountResponse value)
    {
        super(value);
    }
}
