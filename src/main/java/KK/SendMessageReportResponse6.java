/*
 * Returns a report result as an int code plus an array of MsgReportRespInfo entries. The array
 * travels through MsgReportRespInfoListHelper right after the code, and __read replaces the field
 * with the array that helper returns. equals checks the entries one by one with Arrays.equals,
 * which calls each element's equals. clone is shallow, so the copy shares the array.
 */
package KK;

import java.io.Serializable;

public class SendMessageReportResponse6 implements Cloneable, Serializable
{
    public int retCode;

    public MsgReportRespInfo[] reportRespInfoList;

    public SendMessageReportResponse6()
    {
    }

    public SendMessageReportResponse6(int retCode, MsgReportRespInfo[] reportRespInfoList)
    {
        this.retCode = retCode;
        this.reportRespInfoList = reportRespInfoList;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SendMessageReportResponse6 _r = null;
        if(rhs instanceof SendMessageReportResponse6)
        {
            _r = (SendMessageReportResponse6)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Arrays.equals walks both arrays: they are equal when both are null, or when they
            // have the same length and each pair of elements is equal.
            if(!java.util.Arrays.equals(reportRespInfoList, _r.reportRespInfoList))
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
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SendMessageReportResponse6");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, reportRespInfoList);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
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
        __os.writeInt(retCode);
        // The same list helper serves both directions. __read must call its read right after
        // retCode.
        MsgReportRespInfoListHelper.write(__os, reportRespInfoList);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        reportRespInfoList = MsgReportRespInfoListHelper.read(__is);
    }

    public static final long serialVersionUID = 1242452543L;
}
