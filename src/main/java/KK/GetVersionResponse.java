/*
 * Carries the reply to a version check: a return code and a nested ClientPackageInfo structure.
 * __write sends the code and then has packageInfo write itself to the same Ice BasicStream, and
 * __read reverses this by building a fresh ClientPackageInfo and filling it. equals is null-aware
 * on packageInfo, and clone shares it.
 */
package KK;

public class GetVersionResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public ClientPackageInfo packageInfo;

    public GetVersionResponse()
    {
    }

    public GetVersionResponse(int retCode, ClientPackageInfo packageInfo)
    {
        this.retCode = retCode;
        this.packageInfo = packageInfo;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetVersionResponse _r = null;
        if(rhs instanceof GetVersionResponse)
        {
            _r = (GetVersionResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // The same instance, or both null, counts as equal. A single null fails, and otherwise
            // the comparison is delegated to ClientPackageInfo.equals.
            if(packageInfo != _r.packageInfo)
            {
                if(packageInfo == null || _r.packageInfo == null || !packageInfo.equals(_r.packageInfo))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetVersionResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, packageInfo);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The clone points at the same ClientPackageInfo object as the original.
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
        __os.writeInt(retCode);
        // packageInfo must be non-null here, because it writes its own fields by calling __write
        // on itself.
        packageInfo.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        // A new object is always allocated before reading, so any earlier packageInfo reference is
        // replaced and not filled in place.
        packageInfo = new ClientPackageInfo();
        packageInfo.__read(__is);
    }

    public static final long serialVersionUID = -28841666L;
}
