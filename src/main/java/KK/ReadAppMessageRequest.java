/*
 * Carries what a client sends to read app messages: device, user, voucher bytes, session and a
 * message index. It also moves these fields to and from an Ice stream. __write and __read handle
 * the fields in one fixed order, so a change to either must be mirrored in the other, or every
 * field after the change is misread. equals and hashCode cover the same five fields, so equal
 * requests hash alike. clone is shallow, so the copy and the original share one userVoucher array.
 */
package KK;

public class ReadAppMessageRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    /**
     * This is the only field held by reference. Both the constructor and clone keep the caller's
     * array, so later edits to its bytes change what this request sends and compares.
     */
    public byte[] userVoucher;

    public int sessionID;

    public int maxMsgIdx;

    public ReadAppMessageRequest()
    {
    }

    public ReadAppMessageRequest(int deviceID, int userID, byte[] userVoucher, int sessionID, int maxMsgIdx)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.sessionID = sessionID;
        this.maxMsgIdx = maxMsgIdx;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        ReadAppMessageRequest _r = null;
        if(rhs instanceof ReadAppMessageRequest)
        {
            _r = (ReadAppMessageRequest)rhs;
        }

        if(_r != null)
        {
            if(deviceID != _r.deviceID)
            {
                return false;
            }
            if(userID != _r.userID)
            {
                return false;
            }
            // Arrays.equals compares contents, not identity. Two null vouchers match, but a null
            // voucher never matches a non-null one.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(sessionID != _r.sessionID)
            {
                return false;
            }
            if(maxMsgIdx != _r.maxMsgIdx)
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
        // The type id is mixed in before the fields, so a request of another type with the same
        // values does not get the same hash.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::ReadAppMessageRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, sessionID);
        __h = IceInternal.HashUtil.hashAdd(__h, maxMsgIdx);
        return __h;
    }

    public java.lang.Object clone()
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

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(sessionID);
        __os.writeInt(maxMsgIdx);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        sessionID = __is.readInt();
        maxMsgIdx = __is.readInt();
    }

    public static final long serialVersionUID = -1435218522L;
}
