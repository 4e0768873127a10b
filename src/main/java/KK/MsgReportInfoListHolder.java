/*
 * Keeps a whole MsgReportInfo array in one Ice.Holder slot, so it can be passed by reference.
 */
package KK;

public final class MsgReportInfoListHolder extends Ice.Holder<MsgReportInfo[]>
{
    public
    MsgReportInfoListHolder()
    {
    }

    public
    MsgReportInfoListHolder(MsgReportInfo[] value)
    {
        super(value);
    }
}
