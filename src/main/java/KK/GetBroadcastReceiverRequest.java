/*
 * Request for the receivers of one broadcast message, carrying a device ID, a user ID, a voucher
 * byte array and the message ID. __write sends the fields to an Ice BasicStream in declaration
 * order and __read reads them back in that order. A field added or moved on one side only would
 * shift everything read after it. equals and hashCode go over the same four fields in the same
 * order.
 */
package KK;

public class GetBroadcastReceiverRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int msgID;

    public
    GetBroadcastReceiverRequest()
    {
    }

    public
    GetBroadcastReceiverRequest(int deviceID, int userID, byte[] userVoucher, int msgID)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.msgID = msgID;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetBroadcastReceiverRequest _r = null;
        if(rhs instanceof GetBroadcastReceiverRequest)
        {
            _r = (GetBroadcastReceiverRequest)rhs;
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
            // The voucher is compared by content, and two null vouchers also count as equal.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(msgID != _r.msgID)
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
        // The hash starts from 5381 and folds in the type ID string before the fields, following
        // the order used by equals.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetBroadcastReceiverRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, msgID);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // This is a shallow copy, so the clone shares the userVoucher array with this object.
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
        __os.writeInt(msgID);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        msgID = __is.readInt();
    }

    public static final long serialVersionUID = -768273034L;
}
