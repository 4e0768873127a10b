/*
 * Keeps a whole MsgReportRespInfo array in one Ice.Holder slot, so it can be passed by reference.
 */
package KK;

public final class MsgReportRespInfoListHolder extends Ice.Holder<MsgReportRespInfo[]>
{
    public
    MsgReportRespInfoListHolder()
    {
    }

    public
    MsgReportRespInfoListHolder(MsgReportRespInfo[] value)
    {
        super(value);
    }
}
