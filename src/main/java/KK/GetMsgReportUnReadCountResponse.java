/*
 * Returns a result code and an array of MsgReportInfo entries as one value for Ice streaming.
 * equals and hashCode use both fields, comparing the array element by element. __write and __read
 * send the code and then the list through MsgReportInfoListHelper.
 */
package KK;

public class GetMsgReportUnReadCountResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    /**
     * This field stays null unless it is set, and equals treats two null lists as equal.
     */
    public MsgReportInfo[] reportInfoList;

    public GetMsgReportUnReadCountResponse()
    {
    }

    public GetMsgReportUnReadCountResponse(int retCode, MsgReportInfo[] reportInfoList)
    {
        this.retCode = retCode;
        this.reportInfoList = reportInfoList;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // If rhs is null or of another type, the method ends at false.
        GetMsgReportUnReadCountResponse _r = null;
        if(rhs instanceof GetMsgReportUnReadCountResponse)
        {
            _r = (GetMsgReportUnReadCountResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(!java.util.Arrays.equals(reportInfoList, _r.reportInfoList))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int
    hashCode()
    {
        // The type ID goes in before retCode and the list, so equal responses give equal hashes.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetMsgReportUnReadCountResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, reportInfoList);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // This is a shallow copy, so the clone shares reportInfoList with the original.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        // This order must match __read: the int comes first and the list second.
        __os.writeInt(retCode);
        KK.MsgReportInfoListHelper.write(__os, reportInfoList);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        reportInfoList = KK.MsgReportInfoListHelper.read(__is);
    }

    public static final long serialVersionUID = 187893071L;
}
