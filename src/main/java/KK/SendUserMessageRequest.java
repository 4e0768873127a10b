/*
 * Holds a request that pairs a SessionMessage with device and user numbers and a byte voucher.
 * __write encodes the three plain fields and then lets the nested message encode itself. __read
 * decodes them in the same order and builds a fresh SessionMessage to read into. equals compares
 * the voucher by content and the message through its own equals.
 */
package KK;

// sendUserMessage

public class SendUserMessageRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public SessionMessage message;

    public SendUserMessageRequest()
    {
    }

    public SendUserMessageRequest(int deviceID, int userID, byte[] userVoucher, SessionMessage message)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.message = message;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if (this == rhs)
        {
            return true;
        }
        SendUserMessageRequest _r = null;
        if(rhs instanceof SendUserMessageRequest)
        {
            _r = (SendUserMessageRequest)rhs;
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
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            // Distinct message objects match only when both are non-null and SessionMessage.equals
            // agrees; two nulls pass the reference check.
            if(message != _r.message)
            {
                if(message == null || _r.message == null || !message.equals(_r.message))
                {
                    return false;
                }
            }
            return true;
        }

        return false;
    }

    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SendUserMessageRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, message);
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
        // message must be non-null here, since __write calls into it directly; a
        // default-constructed request has no message yet.
        message.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        // A new SessionMessage replaces any existing one rather than being read into, so other
        // holders of the old object are unaffected.
        message = new SessionMessage();
        message.__read(__is);
    }

    public static final long serialVersionUID = -906554337L;
}
