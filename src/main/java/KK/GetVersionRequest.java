/*
 * Carries a version-check request made of a corp ID, a packageVersion string, user ID, device ID
 * and a packageType string. __write and __read move the fields through an Ice BasicStream in
 * declaration order, with the strings written by writeString. equals compares the strings
 * null-aware, hashCode mixes all five fields in the same order, and clone is shallow.
 */
package KK;

public class GetVersionRequest implements Cloneable, java.io.Serializable
{
    public int corpID;

    public String packageVersion;

    public int userID;

    public int deviceID;

    public String packageType;

    public GetVersionRequest()
    {
    }

    public GetVersionRequest(int corpID, String packageVersion, int userID, int deviceID, String packageType)
    {
        this.corpID = corpID;
        this.packageVersion = packageVersion;
        this.userID = userID;
        this.deviceID = deviceID;
        this.packageType = packageType;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetVersionRequest _r = null;
        if(rhs instanceof GetVersionRequest)
        {
            _r = (GetVersionRequest)rhs;
        }

        if(_r != null)
        {
            if(corpID != _r.corpID)
            {
                return false;
            }
            // The reference check lets two nulls, or the same String instance, pass at once.
            // Otherwise a single null fails, and two non-null strings are compared with
            // String.equals.
            if(packageVersion != _r.packageVersion)
            {
                if(packageVersion == null || _r.packageVersion == null || !packageVersion.equals(_r.packageVersion))
                {
                    return false;
                }
            }
            if(userID != _r.userID)
            {
                return false;
            }
            if(deviceID != _r.deviceID)
            {
                return false;
            }
            // Uses the same null-aware rule as packageVersion, so null and "" are treated as
            // different values.
            if(packageType != _r.packageType)
            {
                if(packageType == null || _r.packageType == null || !packageType.equals(_r.packageType))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetVersionRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, corpID);
        __h = IceInternal.HashUtil.hashAdd(__h, packageVersion);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, packageType);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Strings are immutable, so sharing them in this shallow copy has no visible effect.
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
        __os.writeInt(corpID);
        __os.writeString(packageVersion);
        __os.writeInt(userID);
        __os.writeInt(deviceID);
        __os.writeString(packageType);
    }

    /**
     * The ints and strings are read in the same order __write produced them. Swapping the two
     * string reads would exchange version and type.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        corpID = __is.readInt();
        packageVersion = __is.readString();
        userID = __is.readInt();
        deviceID = __is.readInt();
        packageType = __is.readString();
    }

    public static final long serialVersionUID = -642936871L;
}
