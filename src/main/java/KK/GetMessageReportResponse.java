/*
 * Carries a result code, a message ID, an EMsgState and an array of MessageReport entries as one
 * value for Ice streaming. equals and hashCode use the same four fields, and the list is compared
 * element by element with Arrays.equals. __write and __read stream the fields in one fixed order:
 * the state goes through its own __write and __read, and the list goes through
 * MessageReportListHelper.
 */
package KK;

public class GetMessageReportResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public int msgID;

    public EMsgState msgState;

    public MessageReport[] reportList;

    public GetMessageReportResponse()
    {
        // The constructor sets msgState to Sending, so a response built with defaults already has
        // the non-null state that __write needs.
        this.msgState = EMsgState.Sending;
    }

    public GetMessageReportResponse(int retCode, int msgID, EMsgState msgState, MessageReport[] reportList)
    {
        this.retCode = retCode;
        this.msgID = msgID;
        this.msgState = msgState;
        this.reportList = reportList;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // If rhs is null or of another type, _r stays null and the method returns false.
        GetMessageReportResponse _r = null;
        if(rhs instanceof GetMessageReportResponse)
        {
            _r = (GetMessageReportResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(msgID != _r.msgID)
            {
                return false;
            }
            // The check passes when both sides are null or hold the same constant. It fails when
            // one side is null and the other has a state.
            if(msgState != _r.msgState)
            {
                if(msgState == null || _r.msgState == null || !msgState.equals(_r.msgState))
                {
                    return false;
                }
            }
            // Arrays.equals compares the lists element by element with each element's equals, and
            // two null lists count as equal.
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
        // The type ID goes in first, then the fields in the order equals uses, so equal responses
        // give equal hashes.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetMessageReportResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, msgID);
        __h = IceInternal.HashUtil.hashAdd(__h, msgState);
        __h = IceInternal.HashUtil.hashAdd(__h, reportList);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // This is a shallow copy, so the clone shares reportList with the original.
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
        __os.writeInt(msgID);
        // msgState must be non-null here, because this call dereferences it.
        msgState.__write(__os);
        KK.MessageReportListHelper.write(__os, reportList);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        msgID = __is.readInt();
        msgState = EMsgState.__read(__is);
        reportList = KK.MessageReportListHelper.read(__is);
    }

    /**
     * This is the Java serialization ID; deserialization rejects data written under a different
     * value.
     */
    public static final long serialVersionUID = -105756541L;
}
