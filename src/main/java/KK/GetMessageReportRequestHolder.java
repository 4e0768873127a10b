/*
 * Wraps one GetMessageReportRequest in an Ice Holder so it can be passed as an out parameter.
 */
package KK;

import Ice.Holder;

public final class GetMessageReportRequestHolder extends Holder<KK.GetMessageReportRequest>

{
    public
    GetMessageReportRequestHolder()
    {
    }

    public
    GetMessageReportRequestHolder(GetMessageReportRequest value)
    {
        super(value);
    }
}
