/*
 * Value record with an int appID and three longs (lastUpdate, logoVersion, packageVersion), with
 * no state field. equals checks the four primitives by value, and hashCode folds them into a 5381
 * seed after the type name. clone copies them, and __write/__read stream one int followed by three
 * longs in matching order. With no reference fields, nothing can be null, and a default instance
 * is all zeros.
 */
package KK;

public class AppVersion6
       implements Cloneable, java.io.Serializable
{
    public int appID;

    public long lastUpdate;

    public long logoVersion;

    public long packageVersion;

    public AppVersion6()
    {
    }

    public AppVersion6(int appID, long lastUpdate, long logoVersion, long packageVersion)
    {
        this.appID = appID;
        this.lastUpdate = lastUpdate;
        this.logoVersion = logoVersion;
        this.packageVersion = packageVersion;
    }

    /**
     * Every field is primitive, so equality is plain value comparison with no null cases; a null
     * or foreign-type argument returns false.
     */
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        AppVersion6 _r = null;
        if(rhs instanceof AppVersion6)
        {
            _r = (AppVersion6)rhs;
        }

        if(_r != null)
        {
            if(appID != _r.appID)
            {
                return false;
            }
            if(lastUpdate != _r.lastUpdate)
            {
                return false;
            }
            if(logoVersion != _r.logoVersion)
            {
                return false;
            }
            if(packageVersion != _r.packageVersion)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Two records equal by equals hold the same four values and the same type name, so they feed
     * identical input here.
     */
    public int
    hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::AppVersion6");
        __h = IceInternal.HashUtil.hashAdd(__h, appID);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        __h = IceInternal.HashUtil.hashAdd(__h, logoVersion);
        __h = IceInternal.HashUtil.hashAdd(__h, packageVersion);
        return __h;
    }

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
     * The stream layout is int, long, long, long, and __read relies on exactly this order.
     */
    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(appID);
        __os.writeLong(lastUpdate);
        __os.writeLong(logoVersion);
        __os.writeLong(packageVersion);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        appID = __is.readInt();
        lastUpdate = __is.readLong();
        logoVersion = __is.readLong();
        packageVersion = __is.readLong();
    }

    /**
     * Java serialization checks this value on load, and changing it breaks reading of instances
     * stored earlier.
     */
    public static final long serialVersionUID = 372568704L;
}
