/*
 * Carries a return code, user ID, voucher bytes and a string-to-string map as one Ice message
 * value. __write encodes the two ints, then the bytes through ByteSeqHelper, then the map through
 * userCookieHelper. __read decodes them in that order. equals compares the bytes by content and
 * the map with Map.equals. clone copies references, so the array and the map are shared with the
 * original.
 */
package KK;

public class SsoLoginResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public int userID;

    public byte[] userVoucher;

    /**
     * Map.equals compares entry sets, so two maps with the same keys and values match whatever
     * order they were filled in.
     */
    public java.util.Map<String, String> cookieInfo;

    public SsoLoginResponse()
    {
    }

    public SsoLoginResponse(int retCode, int userID, byte[] userVoucher, java.util.Map<String, String> cookieInfo)
    {
        this.retCode = retCode;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.cookieInfo = cookieInfo;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SsoLoginResponse _r = null;
        if(rhs instanceof SsoLoginResponse)
        {
            _r = (SsoLoginResponse)rhs;
        }

        if(_r != null)
        {
            if(this.retCode != _r.retCode)
            {
                return false;
            }
            if(this.userID != _r.userID)
            {
                return false;
            }
            if(!java.util.Arrays.equals(this.userVoucher, _r.userVoucher))
            {
                return false;
            }
            // The null checks run before equals is called: null equals only null, and a null map
            // never equals an empty one.
            if(this.cookieInfo != _r.cookieInfo && (this.cookieInfo == null || _r.cookieInfo == null ||
            !this.cookieInfo.equals(_r.cookieInfo)))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SsoLoginResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, this.retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, this.userID);
        __h = IceInternal.HashUtil.hashAdd(__h, this.userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, this.cookieInfo);
        return __h;
    }

    /**
     * The clone shares the voucher array and the cookie map, so putting an entry through either
     * object changes both.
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
            assert(false); // impossible
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(this.retCode);
        __os.writeInt(this.userID);
        Ice.ByteSeqHelper.write(__os, this.userVoucher);
        userCookieHelper.write(__os, this.cookieInfo);
    }

    /**
     * Fields are read in write order, and the map is the last item, so it starts right after the
     * voucher bytes.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        this.retCode = __is.readInt();
        this.userID = __is.readInt();
        this.userVoucher = Ice.ByteSeqHelper.read(__is);
        this.cookieInfo = userCookieHelper.read(__is);
    }

    public static final long serialVersionUID = 1919036477L;
}
