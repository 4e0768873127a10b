/*
 * Carries a device id, a user id, a voucher byte array and a list of app ids, laid out the same
 * way as QueryAppInfoRequest but as a separate type. __write emits the two ints, then the byte
 * sequence, then the int sequence, and __read reads them back in that order. equals accepts only
 * QueryAppInfoRequest6 instances, so the two request types never compare equal even with identical
 * contents. hashCode, clone and both stream methods cover the same four fields.
 */
package KK;

public class QueryAppInfoRequest6 implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int[] appIDList;

    public QueryAppInfoRequest6()
    {
    }

    public QueryAppInfoRequest6(int deviceID, int userID, byte[] userVoucher, int[] appIDList)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.appIDList = appIDList;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // When rhs is null, of another type, or a QueryAppInfoRequest with the same fields, the
        // result is false.
        QueryAppInfoRequest6 _r = null;
        if(rhs instanceof QueryAppInfoRequest6)
        {
            _r = (QueryAppInfoRequest6)rhs;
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
            // A null voucher equals only another null voucher; otherwise the arrays must match
            // byte for byte.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            // Element order is part of equality: {5,7} does not equal {7,5}.
            if(!java.util.Arrays.equals(appIDList, _r.appIDList))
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
        // Hashing this type id instead of the QueryAppInfoRequest one keeps the two types apart in
        // hash-based collections.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::QueryAppInfoRequest6");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, appIDList);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // The clone shares the userVoucher and appIDList arrays with the original, because
            // only the references are copied.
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
        // The byte sequence must come before the int sequence, because __read expects it there.
        Ice.ByteSeqHelper.write(__os, userVoucher);
        Ice.IntSeqHelper.write(__os, appIDList);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        appIDList = Ice.IntSeqHelper.read(__is);
    }

    public static final long serialVersionUID = -877373329L;
}
