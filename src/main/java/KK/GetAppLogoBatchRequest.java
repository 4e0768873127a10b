/*
 * Request for the logos of several apps, carrying a device ID, a user ID, a voucher byte array and
 * an int array of app IDs. __write puts the four fields on an Ice BasicStream in declaration order
 * and __read takes them back in that same order, so the two methods must change together or every
 * later field is misread. equals and hashCode visit the same fields in the same order.
 */
package KK;

public class GetAppLogoBatchRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int[] appIDList;

    public
    GetAppLogoBatchRequest()
    {
    }

    public
    GetAppLogoBatchRequest(int deviceID, int userID, byte[] userVoucher, int[] appIDList)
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
        GetAppLogoBatchRequest _r = null;
        if(rhs instanceof GetAppLogoBatchRequest)
        {
            _r = (GetAppLogoBatchRequest)rhs;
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
            // Arrays.equals compares contents, so two separate arrays that both hold {1, 2} match,
            // and two nulls match as well.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetAppLogoBatchRequest");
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
            // This is a shallow copy, so the clone shares both arrays with this object. The catch
            // can't run because the class implements Cloneable.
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
     * Changing this value stops previously serialized instances from deserializing.
     */
    public static final long serialVersionUID = -476561860L;
}
