/*
 * Wraps one GetMsgReportUnReadCountRequest in an Ice Holder so it can be passed as an out
 * parameter.
 */
package KK;

import Ice.Holder;

public final class GetMsgReportUnReadCountRequestHolder extends Holder<KK.GetMsgReportUnReadCountRequest>

{
    public
    GetMsgReportUnReadCountRequestHolder()
    {
    }

    public
    GetMsgReportUnReadCountRequestHolder(GetMsgReportUnReadCountRequest value)
    {
        super(value);
    }
}
