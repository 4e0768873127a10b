/*
 * Packs a request to send a group message: the sender's device and user IDs, a voucher byte array
 * and one SessionMessage. On an Ice stream the two ints and the voucher go first, and the message
 * then writes itself. __read builds a new SessionMessage at that same position. equals leaves the
 * message comparison to SessionMessage.equals.
 */
package KK;

import java.io.Serializable;

public class SendGroupMsgRequest implements Cloneable, Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public SessionMessage message;

    public SendGroupMsgRequest()
    {
    }

    public SendGroupMsgRequest(int deviceID, int userID, byte[] userVoucher, SessionMessage message)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.message = message;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SendGroupMsgRequest _r = null;
        if(rhs instanceof SendGroupMsgRequest)
        {
            _r = (SendGroupMsgRequest)rhs;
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
            // Passes when both refer to the same object or both are null. Otherwise both must be
            // non-null and SessionMessage.equals must agree.
            if(message != _r.message && (message == null || _r.message == null || !message.equals(_r.message)))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SendGroupMsgRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, message);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // The copy is shallow: it shares the voucher array and the same SessionMessage object
            // with this one.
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
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        // message must be non-null here, since it is dereferenced to write itself after the
        // voucher.
        message.__write(__os);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        // A fresh SessionMessage is made on each read, so any message set before is replaced
        // rather than filled in.
        message = new SessionMessage();
        message.__read(__is);
    }

    public static final long serialVersionUID = 127451139L;
}
