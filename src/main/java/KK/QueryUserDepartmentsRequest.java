/*
 * Carries a request made of a device id, a user id, a voucher byte array and a list of user ids,
 * and serializes it on an Ice BasicStream. __write emits the four fields in declaration order and
 * __read reads them back in the same order, so any change to one must be copied to the other.
 * equals and hashCode cover the same four fields, and both compare the arrays by content.
 */
package KK;

public class QueryUserDepartmentsRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int[] userIDList;

    public static final long serialVersionUID = 1757179360L;

    public QueryUserDepartmentsRequest()
    {
    }

    public QueryUserDepartmentsRequest(int deviceID, int userID, byte[] userVoucher, int[] userIDList)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.userIDList = userIDList;
    }

    /**
     * Non-instances and null give false. Arrays match by content, so two null lists are equal,
     * while a null list and an empty list are not.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        QueryUserDepartmentsRequest _r = null;
        if(rhs instanceof QueryUserDepartmentsRequest)
        {
            _r = (QueryUserDepartmentsRequest)rhs;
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
            if(!java.util.Arrays.equals(userIDList, _r.userIDList))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        // Mixes the type id and then the four fields equals checks, in that order, so equal
        // requests hash alike; a new field belongs both here and in equals.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::QueryUserDepartmentsRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, userIDList);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: the voucher and user id arrays are shared between the clone and the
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
        // The user id list goes last on the wire; __read depends on this position.
        Ice.IntSeqHelper.write(__os, userIDList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        userIDList = Ice.IntSeqHelper.read(__is);
    }
}
