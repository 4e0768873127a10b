/*
 * Keeps one MsgReportInfo in the value slot of Ice.Holder, so it can be passed by reference.
 */
package KK;

public final class MsgReportInfoHolder extends Ice.Holder<MsgReportInfo>
{
    public
    MsgReportInfoHolder()
    {
    }

    public
    MsgReportInfoHolder(MsgReportInfo value)
    {
        super(value);
    }
}
