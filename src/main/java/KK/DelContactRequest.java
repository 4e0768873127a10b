/*
 * Bundles a device id, user id, voucher bytes and two int arrays naming users and groups, with
 * content-based equality, hashing, shallow copying and Ice stream encoding. __write sends two ints
 * followed by one byte sequence and two int sequences, and __read must take them back in exactly
 * that order.
 */
package KK;

/**
 * 删除联系人请求报文
 **/
public class DelContactRequest implements java.lang.Cloneable, java.io.Serializable
{
    /**
     * 设备ID
     **/
    public int deviceID;

    /**
     * 用户id
     **/
    public int userID;

    /**
     * 用户令牌
     **/
    public byte[] userVoucher;

    /**
     * 需要删除的用户列表
     **/
    public int[] userIDList;

    /**
     * 需要删除的群列表
     **/
    public int[] groupIDList;

    public DelContactRequest()
    {
    }

    /**
     * All three arrays are stored by reference, so changes the caller makes to them afterwards
     * show up here.
     */
    public DelContactRequest(int deviceID, int userID, byte[] userVoucher, int[] userIDList, int[] groupIDList)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.userIDList = userIDList;
        this.groupIDList = groupIDList;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        DelContactRequest _r = null;
        if(rhs instanceof DelContactRequest)
        {
            _r = (DelContactRequest)rhs;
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
            // Each array is compared element by element with Arrays.equals; null equals null, but
            // null never equals an empty array.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(!java.util.Arrays.equals(userIDList, _r.userIDList))
            {
                return false;
            }
            if(!java.util.Arrays.equals(groupIDList, _r.groupIDList))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::DelContactRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, userIDList);
        __h = IceInternal.HashUtil.hashAdd(__h, groupIDList);
        return __h;
    }

    /**
     * super.clone copies only references, so the clone and the original share all three arrays.
     */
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
        // Both int arrays go through IntSeqHelper, which __read uses as well so the encoding
        // matches on each side.
        Ice.IntSeqHelper.write(__os, userIDList);
        Ice.IntSeqHelper.write(__os, groupIDList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        userIDList = Ice.IntSeqHelper.read(__is);
        groupIDList = Ice.IntSeqHelper.read(__is);
    }

    /**
     * Changing this value breaks deserialization of previously serialized requests.
     */
    public static final long serialVersionUID = -163533770L;
}
