/*
 * Carries a request to add user IDs to a black list, along with device, user and voucher fields.
 * equals and hashCode work by value, comparing arrays by content; clone makes a shallow copy;
 * __write and __read move the fields over an Ice stream in one fixed order.
 */
package KK;

/**
 *
 * Add Black List
 *
 **/
public class AddBlackListRequest implements Cloneable, java.io.Serializable
{

    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int[] userIDList;

    public AddBlackListRequest()
    {
    }

    public AddBlackListRequest(int deviceID, int userID, byte[] userVoucher, int[] userIDList)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.userIDList = userIDList;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        AddBlackListRequest _r = null;
        // Any object that is not an AddBlackListRequest, including null, leaves _r null, and the
        // method returns false.
        if(rhs instanceof AddBlackListRequest)
        {
            _r = (AddBlackListRequest)rhs;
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
            // Arrays.equals compares content, so two null arrays count as equal, and so do two
            // distinct arrays holding the same bytes.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(!java.util.Arrays.equals(userIDList, _r.userIDList))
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
        // Starts from 5381, mixes in the type id string, then each field in the same order equals
        // checks them, so equal objects hash alike.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::AddBlackListRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, userIDList);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone copies field values only, so the copy shares the userVoucher and
            // userIDList arrays with this object.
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
        // __read must read fields in this same order; reordering either method breaks decoding.
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        Ice.IntSeqHelper.write(__os, userIDList);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        userIDList = Ice.IntSeqHelper.read(__is);
    }

    /**
     * Changing this value makes earlier Java-serialized forms unreadable.
     */
    public static final long serialVersionUID = 912735080L;
}
