/*
 * Returns the reported messages found by a search as a return code plus an array of MessageReport6
 * entries, moved across an Ice stream. __write writes retCode and then the array through
 * MessageReportList6Helper, and __read reads them back in that order. equals requires the same
 * code and the same array content, in order.
 */
package KK;

/** 搜索举报消息回复 */
public class SearchMessageReportResponse implements Cloneable, java.io.Serializable
{
    /** 返回码 */
    public int retCode;

    /**
     * The array type is MessageReport6, and it is encoded only by MessageReportList6Helper, so
     * swapping the element type also means swapping the helper in both stream methods.
     */
    public MessageReport6[] reportList;

    public SearchMessageReportResponse()
    {
    }

    public SearchMessageReportResponse(int retCode, MessageReport6[] reportList)
    {
        this.retCode = retCode;
        this.reportList = reportList;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SearchMessageReportResponse _r = null;
        if(rhs instanceof SearchMessageReportResponse)
        {
            _r = (SearchMessageReportResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Element-wise comparison with each entry's equals. Arrays of different length, or
            // with entries in a different order, are unequal.
            if(!java.util.Arrays.equals(reportList, _r.reportList))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SearchMessageReportResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, reportList);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: reportList and its entries are shared with the original.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        // The list follows the return code, and __read expects it in exactly this position.
        MessageReportList6Helper.write(__os, reportList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        reportList = MessageReportList6Helper.read(__is);
    }

    /**
     * Fixed Java serialization version. Altering it breaks reading of instances serialized before.
     */
    public static final long serialVersionUID = -153811583L;
}
