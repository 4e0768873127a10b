/*
 * Carries a download request's three int IDs, a byte-array voucher and a uri string as a value
 * type that can be compared, hashed, copied and marshaled through an Ice BasicStream. __write puts
 * the fields on the stream in declaration order and __read takes them back in that same order, so
 * the two methods and the peer's layout must change together.
 */
package KK;

public class DirectDownloadRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public int appID;

    public byte[] userVoucher;

    public String uri;

    /**
     * Leaves the ints at 0 and userVoucher and uri null until they are set or filled by __read.
     */
    public DirectDownloadRequest()
    {
    }

    /**
     * Stores the array reference as given, so later changes to the caller's array show through
     * this object.
     */
    public DirectDownloadRequest(int deviceID, int userID, int appID, byte[] userVoucher, String uri)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.appID = appID;
        this.userVoucher = userVoucher;
        this.uri = uri;
    }

    /**
     * Returns false for null or any rhs that is not a DirectDownloadRequest. Voucher bytes are
     * compared by content, and uri matches when both are null or both are equal strings.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        DirectDownloadRequest _r = null;
        if(rhs instanceof DirectDownloadRequest)
        {
            _r = (DirectDownloadRequest)rhs;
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
            if(appID != _r.appID)
            {
                return false;
            }
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(uri != _r.uri && (uri == null || _r.uri == null || !uri.equals(_r.uri)))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::DirectDownloadRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, appID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, uri);
        return __h;
    }

    /**
     * Object.clone copies fields shallowly, so the clone shares the userVoucher array with this
     * object.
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
     * Writes three ints, then the voucher as a byte sequence, then uri; __read must mirror this
     * order.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        __os.writeInt(appID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeString(uri);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        appID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        uri = __is.readString();
    }

    /**
     * Must stay fixed for Java serialization to accept instances serialized earlier.
     */
    public static final long serialVersionUID = 1059133806L;
}
