/*
 * Holds a login result as an Ice struct: return code, user ID, a byte-array voucher and a
 * string-to-string cookie map. __write emits the two ints, then the voucher through
 * Ice.ByteSeqHelper, then the map through userCookieHelper, and __read reads them back in exactly
 * that order. equals compares the voucher by content and the map with Map.equals, so two responses
 * built from separate but identical data are equal.
 */
package KK;

public class LoginResponse implements Cloneable, java.io.Serializable
{
    public static final long serialVersionUID = -1627162062L;

    public int retCode;

    public int userID;

    public byte[] userVoucher;

    public java.util.Map<String, String> cookieInfo;

    public LoginResponse()
    {
    }

    public LoginResponse(int retCode, int userID, byte[] userVoucher, java.util.Map<String, String> cookieInfo)
    {
        this.retCode = retCode;
        this.userID = userID;
        // The caller's array and map references are stored as they are, so later changes the
        // caller makes to them show up in this struct.
        this.userVoucher = userVoucher;
        this.cookieInfo = cookieInfo;
    }

    public boolean
    equals(Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        LoginResponse _r = null;
        if(rhs instanceof LoginResponse)
        {
            _r = (LoginResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(userID != _r.userID)
            {
                return false;
            }
            // Arrays.equals matches by content and treats two null arrays as equal; for example,
            // {1,2} against a separate {1,2} passes.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(cookieInfo != _r.cookieInfo && (cookieInfo == null || _r.cookieInfo == null || !cookieInfo.equals(_r.cookieInfo)))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::LoginResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, cookieInfo);
        return __h;
    }

    public Object
    clone()
    {
        Object o = null;
        try
        {
            // Shallow copy: the clone shares the same voucher array and cookie map, so a mutation
            // made through one object is seen through the other.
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
        __os.writeInt(retCode);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        userCookieHelper.write(__os, cookieInfo);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        cookieInfo = userCookieHelper.read(__is);
    }
}
