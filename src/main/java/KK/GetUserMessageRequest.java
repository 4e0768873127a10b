/*
 * Carries a message-list request with device ID, user ID, a byte-array voucher, a contact ID, a
 * msgIdx value and a count. __write sends these six fields over an Ice BasicStream in declaration
 * order, and __read restores them in that same order. equals compares every field, hashCode mixes
 * them in the same order, and clone copies them shallowly.
 */
package KK;

public class GetUserMessageRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int contactID;

    public int msgIdx;

    public int count;

    public GetUserMessageRequest()
    {
    }

    public GetUserMessageRequest(int deviceID, int userID, byte[] userVoucher, int contactID, int msgIdx, int count)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.contactID = contactID;
        this.msgIdx = msgIdx;
        this.count = count;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetUserMessageRequest _r = null;
        if(rhs instanceof GetUserMessageRequest)
        {
            _r = (GetUserMessageRequest)rhs;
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
            // Byte contents are compared rather than array identity, so copies of the same voucher
            // still match, and two null vouchers are equal.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(contactID != _r.contactID)
            {
                return false;
            }
            if(msgIdx != _r.msgIdx)
            {
                return false;
            }
            if(count != _r.count)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * The scoped type name goes in first, so a GetUserStateRequest with the same leading field
     * values still tends to hash differently.
     */
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetUserMessageRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, contactID);
        __h = IceInternal.HashUtil.hashAdd(__h, msgIdx);
        __h = IceInternal.HashUtil.hashAdd(__h, count);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // This is a shallow copy, and the clone shares the userVoucher array, so changing its
            // bytes affects both objects.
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
        __os.writeInt(contactID);
        __os.writeInt(msgIdx);
        __os.writeInt(count);
    }

    /**
     * Reads fields in the order __write emits them. Reordering either method would shift
     * contactID, msgIdx and count onto the wrong values.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        contactID = __is.readInt();
        msgIdx = __is.readInt();
        count = __is.readInt();
    }

    public static final long serialVersionUID = 414601244L;
}
