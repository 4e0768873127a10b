/*
 * Bundles a device and user pair, a voucher, a token type and a list of domain strings, and
 * serializes them over an Ice stream in that order. The enum writes and reads itself through its
 * own __write and __read. equals and hashCode cover all five fields, with tokenType compared in a
 * null-tolerant way and the arrays compared by content. clone makes a shallow copy that shares
 * both arrays.
 */
package KK;

public class GetSsoTokenRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    /**
     * The default of NormalToken lets an object built with the no-argument constructor be written
     * at once. The full constructor stores whatever it is given, including null.
     */
    public ETokenType tokenType = ETokenType.NormalToken;

    public String[] domainList;

    public GetSsoTokenRequest()
    {
    }

    public GetSsoTokenRequest(int deviceID, int userID, byte[] userVoucher,
            ETokenType tokenType, String[] domainList)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.tokenType = tokenType;
        this.domainList = domainList;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if (this == rhs)
        {
            return true;
        }
        GetSsoTokenRequest _r = null;
        if (rhs instanceof GetSsoTokenRequest)
        {
            _r = (GetSsoTokenRequest)rhs;
        }

        if (_r != null)
        {
            if (deviceID != _r.deviceID)
            {
                return false;
            }
            if (userID != _r.userID)
            {
                return false;
            }
            // Compares the vouchers byte by byte. Two nulls match, but a null voucher and an empty
            // one do not.
            if (!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            // Identical references match, including when both are null. Otherwise a null on either
            // side is a mismatch, checked before equals is called, so a null tokenType never
            // throws here.
            if (tokenType != _r.tokenType
                    && (tokenType == null || _r.tokenType == null || !tokenType.equals(_r.tokenType)))
            {
                return false;
            }
            // For String arrays each element is compared with String.equals. For example,
            // {"a","b"} equals another {"a","b"} but not {"b","a"}.
            if (!java.util.Arrays.equals(domainList, _r.domainList))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        int __h = 5381;
        // The type name is mixed in first, then the fields in the same order equals uses.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetSsoTokenRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, tokenType);
        __h = IceInternal.HashUtil.hashAdd(__h, domainList);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // This cannot throw because the class is Cloneable. The copy shares the userVoucher
            // and domainList arrays with this object.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            assert false;
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        // The call goes through the field, so tokenType must be non-null at this point or a
        // NullPointerException is thrown.
        tokenType.__write(__os);
        Ice.StringSeqHelper.write(__os, domainList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        // The enum decodes itself from the stream, which keeps the read order matched with the
        // write order.
        tokenType = ETokenType.__read(__is);
        domainList = Ice.StringSeqHelper.read(__is);
    }

    public static final long serialVersionUID = -1642056778L;
}
