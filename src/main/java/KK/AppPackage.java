/*
 * Value record for one application package: two int ids, a version string, three further URL-style
 * strings, a size, a digest and a long update stamp. equals compares every field, and hashCode
 * folds the same fields into a seed of 5381 after the type name. clone makes a field-for-field
 * copy. __write and __read move the fields to and from an Ice BasicStream in one fixed order, so
 * the two methods must stay in step with each other and with any peer using the same layout.
 */
package KK;

public class AppPackage
       implements Cloneable, java.io.Serializable
{
    public int pkgID;

    public int appID;

    public String pkgVersion;

    public String pkgUrl;

    public int pkgSize;

    public String pkgDigest;

    public String runUrl;

    public String pkgSchema;

    public String plistUrl;

    public long lastUpdate;

    /**
     * Leaves every int and lastUpdate at zero and every String null.
     */
    public AppPackage()
    {
    }

    /**
     * Stores each argument as given, with no checks, so any string may be null.
     */
    public AppPackage(int pkgID, int appID, String pkgVersion, String pkgUrl, int pkgSize, String pkgDigest, String runUrl, String pkgSchema, String plistUrl, long lastUpdate)
    {
        this.pkgID = pkgID;
        this.appID = appID;
        this.pkgVersion = pkgVersion;
        this.pkgUrl = pkgUrl;
        this.pkgSize = pkgSize;
        this.pkgDigest = pkgDigest;
        this.runUrl = runUrl;
        this.pkgSchema = pkgSchema;
        this.plistUrl = plistUrl;
        this.lastUpdate = lastUpdate;
    }

    /**
     * Returns false for a null or non-AppPackage argument, because _r then stays null; otherwise
     * every field must match.
     */
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        AppPackage _r = null;
        if(rhs instanceof AppPackage)
        {
            _r = (AppPackage)rhs;
        }

        if(_r != null)
        {
            // The first mismatching field returns false at once, so later fields are not examined.
            if(pkgID != _r.pkgID)
            {
                return false;
            }
            if(appID != _r.appID)
            {
                return false;
            }
            // When both sides hold the same reference, including both null, the content test is
            // skipped. When exactly one side is null the records are unequal rather than throwing.
            // For example, null against "1.0" returns false.
            if(pkgVersion != _r.pkgVersion)
            {
                if(pkgVersion == null || _r.pkgVersion == null || !pkgVersion.equals(_r.pkgVersion))
                {
                    return false;
                }
            }
            if(pkgUrl != _r.pkgUrl)
            {
                if(pkgUrl == null || _r.pkgUrl == null || !pkgUrl.equals(_r.pkgUrl))
                {
                    return false;
                }
            }
            if(pkgSize != _r.pkgSize)
            {
                return false;
            }
            if(pkgDigest != _r.pkgDigest)
            {
                if(pkgDigest == null || _r.pkgDigest == null || !pkgDigest.equals(_r.pkgDigest))
                {
                    return false;
                }
            }
            if(runUrl != _r.runUrl)
            {
                if(runUrl == null || _r.runUrl == null || !runUrl.equals(_r.runUrl))
                {
                    return false;
                }
            }
            if(pkgSchema != _r.pkgSchema)
            {
                if(pkgSchema == null || _r.pkgSchema == null || !pkgSchema.equals(_r.pkgSchema))
                {
                    return false;
                }
            }
            if(plistUrl != _r.plistUrl)
            {
                if(plistUrl == null || _r.plistUrl == null || !plistUrl.equals(_r.plistUrl))
                {
                    return false;
                }
            }
            if(lastUpdate != _r.lastUpdate)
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
        // The type name goes in before any field, so the result depends on it as well as on the
        // ten field values.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::AppPackage");
        __h = IceInternal.HashUtil.hashAdd(__h, pkgID);
        __h = IceInternal.HashUtil.hashAdd(__h, appID);
        __h = IceInternal.HashUtil.hashAdd(__h, pkgVersion);
        __h = IceInternal.HashUtil.hashAdd(__h, pkgUrl);
        __h = IceInternal.HashUtil.hashAdd(__h, pkgSize);
        __h = IceInternal.HashUtil.hashAdd(__h, pkgDigest);
        __h = IceInternal.HashUtil.hashAdd(__h, runUrl);
        __h = IceInternal.HashUtil.hashAdd(__h, pkgSchema);
        __h = IceInternal.HashUtil.hashAdd(__h, plistUrl);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        return __h;
    }

    /**
     * Object.clone copies each field as it stands, so the copy shares the same String instances.
     * The catch cannot be reached because the class implements Cloneable.
     */
    public java.lang.Object
    clone()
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

    /**
     * Order on the stream is int, int, two strings, int, four strings, long. __read must consume
     * exactly this sequence, so adding or reordering a field means changing both methods.
     */
    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(pkgID);
        __os.writeInt(appID);
        __os.writeString(pkgVersion);
        __os.writeString(pkgUrl);
        __os.writeInt(pkgSize);
        __os.writeString(pkgDigest);
        __os.writeString(runUrl);
        __os.writeString(pkgSchema);
        __os.writeString(plistUrl);
        __os.writeLong(lastUpdate);
    }

    /**
     * Overwrites every field of this instance, and each read assumes the earlier reads consumed
     * exactly what __write produced.
     */
    public void
    __read(IceInternal.BasicStream __is)
    {
        pkgID = __is.readInt();
        appID = __is.readInt();
        pkgVersion = __is.readString();
        pkgUrl = __is.readString();
        pkgSize = __is.readInt();
        pkgDigest = __is.readString();
        runUrl = __is.readString();
        pkgSchema = __is.readString();
        plistUrl = __is.readString();
        lastUpdate = __is.readLong();
    }

    /**
     * Java serialization checks this value on load, so changing it makes instances serialized
     * earlier unreadable.
     */
    public static final long serialVersionUID = 1767115708L;
}
