/*
 * Carries a state request with device ID, user ID, a byte-array voucher and an int array userList
 * of user IDs to query. __write sends the two ints, the voucher through ByteSeqHelper and the list
 * through IntSeqHelper over an Ice BasicStream, and __read reads them back in that order. equals
 * and hashCode use every field, and clone is shallow.
 */
package KK;

public class GetUserStateRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int[] userList;

    public GetUserStateRequest()
    {
    }

    public GetUserStateRequest(int deviceID, int userID, byte[] userVoucher, int[] userList)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.userList = userList;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetUserStateRequest _r = null;
        if(rhs instanceof GetUserStateRequest)
        {
            _r = (GetUserStateRequest)rhs;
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
            // The voucher and userList are compared by contents, so two requests built from
            // separate but identical arrays are equal.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            // The order of userList matters: [1, 2] and [2, 1] are not equal.
            if(!java.util.Arrays.equals(userList, _r.userList))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetUserStateRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, userList);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Both the userVoucher and userList arrays are shared between the clone and the
            // original.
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
        Ice.IntSeqHelper.write(__os, userList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        userList = Ice.IntSeqHelper.read(__is);
    }

    public static final long serialVersionUID = 1574577361L;
}
