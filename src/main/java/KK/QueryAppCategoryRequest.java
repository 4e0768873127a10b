/*
 * Carries a query for the app categories of a corp ID for a device and user, with the user's
 * voucher as raw bytes and a lastUpdate long. It has field-by-field equals and hashCode, a shallow
 * clone and Ice stream marshalling. __write and __read share the order deviceID, userID,
 * userVoucher, corpID, lastUpdate, and lastUpdate is written as a 64-bit long rather than an int.
 */
package KK;

import Ice.ByteSeqHelper;

public class QueryAppCategoryRequest implements Cloneable, java.io.Serializable
{
    public QueryAppCategoryRequest()
    {
    }

    public QueryAppCategoryRequest(int deviceID, int userID, byte[] userVoucher, int corpID, long lastUpdate)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.corpID = corpID;
        this.lastUpdate = lastUpdate;
    }

    /**
     * Every field except userVoucher is primitive and compared by value; the voucher is compared
     * by content through Arrays.equals, and two null vouchers count as equal.
     */
    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        QueryAppCategoryRequest r = null;
        if(rhs instanceof QueryAppCategoryRequest)
        {
            r = (QueryAppCategoryRequest)rhs;
        }

        if(r != null)
        {
            if(this.deviceID != r.deviceID)
            {
                return false;
            }
            if(this.userID != r.userID)
            {
                return false;
            }
            if(!java.util.Arrays.equals(this.userVoucher, r.userVoucher))
            {
                return false;
            }
            if(this.corpID != r.corpID)
            {
                return false;
            }
            if(this.lastUpdate != r.lastUpdate)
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::QueryAppCategoryRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, this.deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, this.userID);
        __h = IceInternal.HashUtil.hashAdd(__h, this.userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, this.corpID);
        __h = IceInternal.HashUtil.hashAdd(__h, this.lastUpdate);
        return __h;
    }

    /**
     * Shallow copy: the clone keeps a reference to the same userVoucher array as the original.
     */
    @Override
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
        __os.writeInt(this.deviceID);
        __os.writeInt(this.userID);
        ByteSeqHelper.write(__os, this.userVoucher);
        __os.writeInt(this.corpID);
        __os.writeLong(this.lastUpdate);
    }

    /**
     * Reads must mirror __write exactly; reading lastUpdate as an int, for example, would leave
     * four bytes unread and misplace every value that follows.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        this.deviceID = __is.readInt();
        this.userID = __is.readInt();
        this.userVoucher = ByteSeqHelper.read(__is);
        this.corpID = __is.readInt();
        this.lastUpdate = __is.readLong();
    }

    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int corpID;

    public long lastUpdate;

    public static final long serialVersionUID = -1886802026L;
}
