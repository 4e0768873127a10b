/*
 * Holds a request made of two ints, a byte array and a string, and moves it to and from an Ice
 * BasicStream. __write emits the fields in declaration order and __read consumes them in that same
 * order. The two methods must change together, or a peer will mis-decode the stream. equals and
 * hashCode read the same four fields.
 */
package KK;

/**
 * 
 *资源有效性校验请求包
 *
 **/
public class CheckResValidRequest implements Cloneable, java.io.Serializable
{
    public static final long serialVersionUID = 2049889448L;

    /**
     * 设备ID
     **/
    public int deviceID;

    /**
     * 用户ID
     **/
    public int userID;

    /**
     * 用户密文
     **/
    public byte[] userVoucher;

    /**
     * 资源URI
     **/
    public String uri;

    public CheckResValidRequest()
    {
    }

    public CheckResValidRequest(int deviceID, int userID, byte[] userVoucher, String uri)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.uri = uri;
    }

    /**
     * Returns false for null or for any other type. A null uri matches only a null uri.
     * userVoucher is compared by content, so two separate arrays holding the same bytes count as
     * equal.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        CheckResValidRequest _r = null;
        if(rhs instanceof CheckResValidRequest)
        {
            _r = (CheckResValidRequest)rhs;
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
        // Starts from 5381 and folds in the type id string first, then each field in the order
        // equals checks them.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::CheckResValidRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, uri);
        return __h;
    }

    /**
     * This is a shallow copy through Object.clone. The copy shares the same userVoucher array, so
     * changing its bytes affects both objects.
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

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeString(uri);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        uri = __is.readString();
    }
}
