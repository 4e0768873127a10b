package KK;

/**
 * Pairs a return code with an array of AppInfo6 entries for Ice stream transport. Unlike
 * QueryAppInfoResponse, it has no lastUpdate field. __write emits retCode and then the array, and
 * __read restores them in that order. equals, hashCode and clone all work over both fields.
 */
public class QueryAppInfoResponse6 implements Cloneable, java.io.Serializable
{
    public int retCode;

    public AppInfo6[] userAppInfo;

    public QueryAppInfoResponse6()
    {
    }

    public QueryAppInfoResponse6(int retCode, AppInfo6[] userAppInfo)
    {
        this.retCode = retCode;
        this.userAppInfo = userAppInfo;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // When rhs is null or not a QueryAppInfoResponse6, the result is false; a
        // QueryAppInfoResponse never matches.
        QueryAppInfoResponse6 _r = null;
        if(rhs instanceof QueryAppInfoResponse6)
        {
            _r = (QueryAppInfoResponse6)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Arrays are matched element by element with AppInfo6.equals, and a null array only
            // equals null.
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
        // The type id feeds the hash first, followed by the fields in equals order.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::QueryAppInfoResponse6");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, userAppInfo);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Only references are copied, so the clone and the original share one userAppInfo
            // array.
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
        // The array comes right after the int, with no long in between, unlike
        // QueryAppInfoResponse.
        AppInfoList6Helper.write(__os, userAppInfo);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        userAppInfo = AppInfoList6Helper.read(__is);
    }

    public static final long serialVersionUID = -87228469L;
}
