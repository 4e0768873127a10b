/*
 * Carries a query keyed by login names: a device id, a user id, a voucher byte array, an array of
 * login name strings and an EUserInfoFlag value. It serializes these on an Ice BasicStream.
 * __write emits them in declaration order, with the flag last, and __read consumes them in that
 * same order. equals and hashCode cover all five fields, comparing the arrays by content.
 */
package KK;

public class QueryUserInfoByloginNameRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public String[] loginNames;

    public EUserInfoFlag userInfoFlag;

    public static final long serialVersionUID = -1921129669L;

    /**
     * Defaults the flag to SummaryInfo. __write calls a method on the flag, so an instance built
     * this way can be written without setting it first.
     */
    public QueryUserInfoByloginNameRequest()
    {
        this.userInfoFlag = EUserInfoFlag.SummaryInfo;
    }

    /**
     * No default is applied here, so passing a null flag leaves an instance that __write cannot
     * serialize.
     */
    public QueryUserInfoByloginNameRequest(int deviceID, int userID, byte[] userVoucher, String[] loginNames, EUserInfoFlag userInfoFlag)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.loginNames = loginNames;
        this.userInfoFlag = userInfoFlag;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        QueryUserInfoByloginNameRequest _r = null;
        if(rhs instanceof QueryUserInfoByloginNameRequest)
        {
            _r = (QueryUserInfoByloginNameRequest)rhs;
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
            // Login names compare element by element with String.equals; two null arrays match,
            // while a null array and an empty array do not.
            if(!java.util.Arrays.equals(loginNames, _r.loginNames))
            {
                return false;
            }
            // Flags that are the same reference match at once. Otherwise both must be non-null and
            // equal, so a null flag matches only another null flag.
            if(userInfoFlag != _r.userInfoFlag)
            {
                if(userInfoFlag == null || _r.userInfoFlag == null || !userInfoFlag.equals(_r.userInfoFlag))
                {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        int __h = 5381;
        // Mixes the type id and then the five fields in the order equals checks them, so equal
        // requests hash alike.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::QueryUserInfoByloginNameRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, loginNames);
        __h = IceInternal.HashUtil.hashAdd(__h, userInfoFlag);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: the voucher and loginNames arrays, and the flag reference, are shared
            // with the original.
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
        LoginNameListHelper.write(__os, loginNames);
        // userInfoFlag must be non-null at this point, because the call is made on it. It is
        // written after the login names, which is the order __read expects.
        userInfoFlag.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        loginNames = LoginNameListHelper.read(__is);
        userInfoFlag = EUserInfoFlag.__read(__is);
    }
}
