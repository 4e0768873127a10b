/*
 * Carries a device id, a user id, a voucher byte array and a list of app ids as one value, with
 * the same field layout as the app info requests but as a distinct type. __write emits the two
 * ints, the byte sequence and the int sequence, and __read takes them in that same order, so the
 * two must change together. equals and hashCode cover all four fields. equals accepts only this
 * type.
 */
package KK;

public class QueryAppPackageRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int[] appIDList;

    public QueryAppPackageRequest()
    {
    }

    public QueryAppPackageRequest(int deviceID, int userID, byte[] userVoucher, int[] appIDList)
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
        // When rhs is null or is another request type, even one with the same fields, the result
        // is false.
        QueryAppPackageRequest _r = null;
        if(rhs instanceof QueryAppPackageRequest)
        {
            _r = (QueryAppPackageRequest)rhs;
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
            // A null voucher matches only null; otherwise every byte must match.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            // App id order matters: {3,4} and {4,3} are different requests.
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
        // This type id makes the hash differ from the app info requests that carry the same
        // values.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::QueryAppPackageRequest");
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
            // Both arrays end up shared between the original and the clone, because the copy is
            // shallow.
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
        // The app id sequence is written last, so __read must read it after the voucher.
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

    /**
     * Changing this breaks Java deserialization of earlier serialized instances.
     */
    public static final long serialVersionUID = 745335757L;
}
