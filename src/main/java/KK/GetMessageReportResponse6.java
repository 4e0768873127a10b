/*
 * Returns a result code and an array of MessageReport6 entries as one value for Ice streaming.
 * equals and hashCode use both fields, comparing the array element by element. __write and __read
 * stream retCode first and then the list through MessageReportList6Helper.
 */
package KK;

public class GetMessageReportResponse6 implements Cloneable, java.io.Serializable
{
    public int retCode;

    /**
     * This field stays null unless it is set, and equals treats two null lists as equal.
     */
    public MessageReport6[] reportList;

    public GetMessageReportResponse6()
    {
    }

    public GetMessageReportResponse6(int retCode, MessageReport6[] reportList)
    {
        this.retCode = retCode;
        this.reportList = reportList;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // If rhs is null or of another type, the method ends at false.
        GetMessageReportResponse6 _r = null;
        if(rhs instanceof GetMessageReportResponse6)
        {
            _r = (GetMessageReportResponse6)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(!java.util.Arrays.equals(reportList, _r.reportList))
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
        // The type ID is mixed in first, so a different struct with the same values produces a
        // different input to the hash.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetMessageReportResponse6");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, reportList);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // This is a shallow copy, so the clone shares the reportList array with the original.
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
        // This must stay in step with __read: the int comes first and the list second.
        __os.writeInt(retCode);
        KK.MessageReportList6Helper.write(__os, reportList);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        reportList = KK.MessageReportList6Helper.read(__is);
    }

    public static final long serialVersionUID = 1870505359L;
}
