/*
 * Carries a request to sign a piece of content: a device ID, an operator ID, an opaque voucher
 * byte array and the content string. It marshals these four fields in one fixed order through
 * __write and __read. equals and hashCode cover all four, with the voucher compared by content.
 */
package KK;

@SuppressWarnings("unchecked")
public class FingerprintSignRequest implements Cloneable, java.io.Serializable
{
     /** 设备ID **/
    public int deviceID;

     /** 操作员身份 **/
    public int userID;

     /** 开户人凭据 **/
    public byte[] userVoucher;

     /** 待签名内容 **/
    public String content;

    public FingerprintSignRequest()
    {
    }

    /**
     * Keeps the caller's userVoucher array itself rather than a copy, so later changes to that
     * array show up in this request.
     */
    public FingerprintSignRequest(int deviceID, int userID, byte[] userVoucher, String content)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.content = content;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        FingerprintSignRequest _r = null;
        if(rhs instanceof FingerprintSignRequest)
        {
            _r = (FingerprintSignRequest)rhs;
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
            // Arrays.equals compares the bytes, so two null vouchers match, but null and an empty
            // array do not.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            // Same null-safe String check: two nulls or the same reference count as equal, a lone
            // null does not.
            if(content != _r.content && (content == null || _r.content == null || !content.equals(_r.content)))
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
        // Mixes in the type ID and then each field in the order equals checks them, so equal
        // requests hash alike.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::FingerprintSignRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, content);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: the clone and the original share the same userVoucher array.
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
        // The field order is deviceID, userID, voucher bytes as an Ice byte sequence, then
        // content. __read reads in exactly this order.
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeString(content);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        content = __is.readString();
    }

    public static final long serialVersionUID = -143953816L;
}
