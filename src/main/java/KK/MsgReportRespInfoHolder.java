/*
 * Keeps one MsgReportRespInfo in the value slot of Ice.Holder, so it can be passed by reference.
 */
package KK;

public final class MsgReportRespInfoHolder extends Ice.Holder<MsgReportRespInfo>
{
    public
    MsgReportRespInfoHolder()
    {
    }

    public
    MsgReportRespInfoHolder(MsgReportRespInfo value)
    {
        super(value);
    }
}
