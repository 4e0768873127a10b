/*
 * Carries a device id, a user id, a byte-array voucher and an int array of service ids through
 * Ice, written and read in that order. Equality compares both arrays by content and the ints by
 * value. The hash folds in the type id and then each field in order, and clone copies only the
 * references.
 */
package KK;

public class GetServiceDetailRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    /**
     * equals compares it by content, and a null array equals only another null.
     */
    public byte[] userVoucher;

    /**
     * equals compares it element by element, so two requests listing the same ids in a different
     * order, such as {1,2} and {2,1}, are unequal.
     */
    public int[] serviceIDList;

    public GetServiceDetailRequest()
    {
    }

    public GetServiceDetailRequest(int deviceID, int userID, byte[] userVoucher, int[] serviceIDList)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.serviceIDList = serviceIDList;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetServiceDetailRequest _r = null;
        if(rhs instanceof GetServiceDetailRequest)
        {
            _r = (GetServiceDetailRequest)rhs;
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
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetServiceDetailRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, serviceIDList);
        return __h;
    }

    /**
     * Shallow copy: the clone shares userVoucher and serviceIDList, so a change to either array
     * shows in both objects.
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

    /**
     * Fixed layout of deviceID, userID, the voucher sequence, then the id sequence; __read must
     * mirror it exactly.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        Ice.IntSeqHelper.write(__os, serviceIDList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        serviceIDList = Ice.IntSeqHelper.read(__is);
    }

    public static final long serialVersionUID = 1423194362L;
}
