/*
 * Carries a request to create a resource download task: device, user and app ids, a login voucher
 * byte array and the resource URI string. equals compares the voucher by content and the URI with
 * null-aware String.equals. clone shares the voucher array. __write and __read send three ints,
 * the byte sequence and then the string, in that order.
 */
package KK;

public class CreateResDownTaskRequest implements Cloneable, java.io.Serializable
{
    /**
    * 用户设备ID
    **/
    public int deviceID;

    /**
    * 用户号码
    **/
    public int userID;

    /**
    * 应用ID
    **/
    public int appID;

    /**
    * 登陆凭证
    **/
    public byte[] userVoucher;

    /**
    * 资源下载地址
    **/
    public String uri;

    /**
     * All fields start at zero or null.
     */
    public CreateResDownTaskRequest()
    {
    }

    /**
     * Keeps the caller's voucher array by reference rather than copying it.
     */
    public CreateResDownTaskRequest(int deviceID, int userID, int appID, byte[] userVoucher, String uri)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.appID = appID;
        this.userVoucher = userVoucher;
        this.uri = uri;
    }

    /**
     * Returns false for null or another type; two null vouchers or two null URIs count as equal.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        CreateResDownTaskRequest _r = null;
        try
        {
            _r = (CreateResDownTaskRequest)rhs;
        }
        catch(ClassCastException ex)
        {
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

    /**
     * Adds the type id, then the five fields in the order equals compares them.
     */
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::CreateResDownTaskRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, appID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, uri);
        return __h;
    }

    /**
     * Shallow copy; the voucher array is shared with the original, and the uri is an immutable
     * String.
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
     * Writes three ints, the voucher as a byte sequence, then the uri; __read must read them in
     * this order.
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

    public static final long serialVersionUID = 1136472712L;
}
