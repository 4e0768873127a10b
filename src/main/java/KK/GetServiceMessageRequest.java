/*
 * Carries a device id, a user id, a byte-array voucher, a service id and two ints, msgIdx and
 * count, through Ice in declaration order. Equality compares the voucher by content and the ints
 * by value. The hash folds in the type id and then every field in order, and clone copies only
 * references.
 */
package KK;

public class GetServiceMessageRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int serviceID;

    /**
     * msgIdx and count are both stored and sent as given; nothing here checks their range, so zero
     * or negative values reach the receiver unchanged.
     */
    public int msgIdx;

    public int count;

    public GetServiceMessageRequest()
    {
    }

    public GetServiceMessageRequest(int deviceID, int userID, byte[] userVoucher, int serviceID, int msgIdx, int count)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.serviceID = serviceID;
        this.msgIdx = msgIdx;
        this.count = count;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetServiceMessageRequest _r = null;
        if(rhs instanceof GetServiceMessageRequest)
        {
            _r = (GetServiceMessageRequest)rhs;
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
            if(serviceID != _r.serviceID)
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
     * hashAdd runs seven times, once for the type id and then once per field in declaration order,
     * which matches the fields equals compares.
     */
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetServiceMessageRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, serviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, msgIdx);
        __h = IceInternal.HashUtil.hashAdd(__h, count);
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

    /**
     * The layout is two ints, the voucher sequence, then three ints; __read must take them back in
     * exactly this order, because the stream carries no field names.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(serviceID);
        __os.writeInt(msgIdx);
        __os.writeInt(count);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        serviceID = __is.readInt();
        msgIdx = __is.readInt();
        count = __is.readInt();
    }

    /**
     * Must stay fixed for previously serialized instances to load.
     */
    public static final long serialVersionUID = 618568493L;
}
