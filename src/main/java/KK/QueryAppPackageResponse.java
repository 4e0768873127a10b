package KK;

/**
 * Pairs a return code with an array of AppPackage entries for Ice stream transport. __write emits
 * retCode and then the array, and __read reads them back in that same order. equals, hashCode and
 * clone give value semantics over both fields. The array is the only part compared or hashed
 * beyond the int.
 */
public class QueryAppPackageResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public AppPackage[] appPackageInfo;

    public QueryAppPackageResponse()
    {
    }

    public QueryAppPackageResponse(int retCode, AppPackage[] appPackageInfo)
    {
        this.retCode = retCode;
        this.appPackageInfo = appPackageInfo;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // When rhs is null or is not a QueryAppPackageResponse, _r remains null and equals returns
        // false.
        QueryAppPackageResponse _r = null;
        if(rhs instanceof QueryAppPackageResponse)
        {
            _r = (QueryAppPackageResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // The arrays are compared per element through AppPackage.equals; null equals only
            // null, and an empty array is not null.
            if(!java.util.Arrays.equals(appPackageInfo, _r.appPackageInfo))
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
        // The type id seeds the hash, then retCode and the array follow in equals order.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::QueryAppPackageResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, appPackageInfo);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // The copy refers to the same appPackageInfo array as the original.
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
        // The int comes before the sequence; __read depends on that order.
        AppPackageListHelper.write(__os, appPackageInfo);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        appPackageInfo = AppPackageListHelper.read(__is);
    }

    public static final long serialVersionUID = 1051037602L;
}
