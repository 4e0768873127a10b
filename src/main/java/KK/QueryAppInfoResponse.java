/*
 * Pairs a return code and a lastUpdate timestamp-like long with an array of AppInfo entries for
 * transport on Ice streams. __write emits the int, then the long, then the array, and __read takes
 * them back in that order. A mismatch in order would shift every later read. equals, hashCode and
 * clone treat all three fields as the value of the object.
 */
package KK;

public class QueryAppInfoResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public long lastUpdate;

    public AppInfo[] userAppInfo;

    public QueryAppInfoResponse()
    {
    }

    public QueryAppInfoResponse(int retCode, long lastUpdate, AppInfo[] userAppInfo)
    {
        this.retCode = retCode;
        this.lastUpdate = lastUpdate;
        this.userAppInfo = userAppInfo;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // When rhs is null or another type, _r stays null and the result is false.
        QueryAppInfoResponse _r = null;
        if(rhs instanceof QueryAppInfoResponse)
        {
            _r = (QueryAppInfoResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // The long is compared by exact value, so a response with the same entries but a
            // different lastUpdate is not equal.
            if(lastUpdate != _r.lastUpdate)
            {
                return false;
            }
            // This compares elements with AppInfo.equals; null arrays are equal only to null.
            if(!java.util.Arrays.equals(userAppInfo, _r.userAppInfo))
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
        // Seeding with the type id and adding the fields in the order equals uses keeps equal
        // objects' hashes the same.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::QueryAppInfoResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        __h = IceInternal.HashUtil.hashAdd(__h, userAppInfo);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // The copy is shallow, so userAppInfo is one array shared by both objects.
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
        // An eight-byte long sits between the int and the sequence, so __read must call readLong
        // at the same point.
        __os.writeLong(lastUpdate);
        AppInfoListHelper.write(__os, userAppInfo);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        lastUpdate = __is.readLong();
        userAppInfo = AppInfoListHelper.read(__is);
    }

    public static final long serialVersionUID = -225330047L;
}
