/*
 * Carries a query keyed by user ids: a device id, a user id, a voucher byte array, an int array of
 * target user ids and an EUserInfoFlag value. It serializes these on an Ice BasicStream. __write
 * emits the fields in declaration order and __read reads them back identically, so the two methods
 * must change together. equals and hashCode cover all five fields.
 */
package KK;

public class QueryUserInfoRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int[] userIDList;

    public EUserInfoFlag userInfoFlag;

    public static final long serialVersionUID = -1265341971L;

    public QueryUserInfoRequest()
    {
        // Sets SummaryInfo as the default flag, so a request created empty can be written at once;
        // __write invokes a method on the flag.
        this.userInfoFlag = EUserInfoFlag.SummaryInfo;
    }

    public QueryUserInfoRequest(int deviceID, int userID, byte[] userVoucher, int[] userIDList, EUserInfoFlag userInfoFlag)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.userIDList = userIDList;
        this.userInfoFlag = userInfoFlag;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        QueryUserInfoRequest _r = null;
        if(rhs instanceof QueryUserInfoRequest)
        {
            _r = (QueryUserInfoRequest)rhs;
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
            // The target id lists compare by content: {1, 2} equals {1, 2} but not {2, 1}, and
            // null equals only null.
            if(!java.util.Arrays.equals(userIDList, _r.userIDList))
            {
                return false;
            }
            // Same reference short-circuits to a match. Otherwise both flags must be non-null and
            // equal, so null matches only null.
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
        // Mixes the type id and then the five fields equals compares, keeping equal requests on
        // equal hashes.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::QueryUserInfoRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, userIDList);
        __h = IceInternal.HashUtil.hashAdd(__h, userInfoFlag);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: the voucher and userIDList arrays are shared with the original.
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
        Ice.IntSeqHelper.write(__os, userIDList);
        // The flag must not be null here because its own __write is called. It comes last,
        // matching __read.
        userInfoFlag.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        userIDList = Ice.IntSeqHelper.read(__is);
        userInfoFlag = EUserInfoFlag.__read(__is);
    }
}
