/*
 * Carries a request made of a device id, a user id, a voucher byte array and a list of service
 * ids, and moves it to and from an Ice BasicStream. __write emits the four fields in declaration
 * order and __read consumes them in that same order, so the two methods must change together.
 * equals and hashCode cover the same four fields, and both compare the arrays by content.
 */
package KK;

public class QueryServiceSessionRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int[] serviceIDList;

    public static final long serialVersionUID = -465904759L;

    public QueryServiceSessionRequest()
    {
    }

    public QueryServiceSessionRequest(int deviceID, int userID, byte[] userVoucher, int[] serviceIDList)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.serviceIDList = serviceIDList;
    }

    /**
     * Returns false for null or for any object that is not an instance of this class. Arrays
     * compare by contents, so two null arrays match, but a null array and an empty array do not.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        QueryServiceSessionRequest _r = null;
        if(rhs instanceof QueryServiceSessionRequest)
        {
            _r = (QueryServiceSessionRequest)rhs;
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
            if(!java.util.Arrays.equals(serviceIDList, _r.serviceIDList))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        // Folds in the type id first and then the same four fields that equals checks, so equal
        // requests hash alike; a new field must be added both here and in equals.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::QueryServiceSessionRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, serviceIDList);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: the clone shares the voucher and service id arrays with the original,
            // so changing an element through one is seen by the other.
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
        // A null array is handed to the helper as it is; what it writes for null is up to
        // IntSeqHelper.
        Ice.IntSeqHelper.write(__os, serviceIDList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        serviceIDList = Ice.IntSeqHelper.read(__is);
    }
}
