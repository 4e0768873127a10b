/*
 * Carries a device id, a user id, a voucher byte array and a list of app ids as one value that Ice
 * streams can marshal. __write emits the two ints, then the byte sequence, then the int sequence,
 * and __read consumes them in exactly that order. Reordering either method alone would misread
 * every later field. equals and hashCode both cover the same four fields, so equal requests hash
 * alike.
 */
package KK;

public class QueryAppInfoRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int[] appIDList;

    public QueryAppInfoRequest()
    {
    }

    public QueryAppInfoRequest(int deviceID, int userID, byte[] userVoucher, int[] appIDList)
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
        // When rhs is null or is a different type, the result is false, including for
        // QueryAppInfoRequest6 with an identical layout.
        QueryAppInfoRequest _r = null;
        if(rhs instanceof QueryAppInfoRequest)
        {
            _r = (QueryAppInfoRequest)rhs;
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
            // The voucher is compared byte by byte, and a null voucher matches only another null.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            // Order matters in this check, so lists like {1,2} and {2,1} differ.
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
        // The type id seeds the hash, so a QueryAppInfoRequest6 holding the same values most
        // likely hashes differently.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::QueryAppInfoRequest");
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
            // The copy is shallow, so the voucher and app id arrays are shared; editing an element
            // through one object changes the other.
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
        // Sequences follow the fixed-size ints, so __read can only find them after it has read
        // exactly two ints.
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

    /**
     * This fixes the Java serialization identity; changing it stops older serialized forms from
     * loading.
     */
    public static final long serialVersionUID = -1745454055L;
}
