/*
 * Carries the result of a locate call, a return code plus longitude and latitude doubles. It
 * provides equality, hashing, shallow cloning and Ice stream marshaling over those three fields.
 */
package KK;

public class DeviceLocateResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public double longitude;

    public double latitude;

    public DeviceLocateResponse()
    {
    }

    public DeviceLocateResponse(int retCode, double longitude, double latitude)
    {
        this.retCode = retCode;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    /**
     * The doubles are compared with !=, so 0.0 equals -0.0, while a NaN coordinate never matches
     * another NaN. An instance holding NaN equals only itself, through the reference check at the
     * top.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        DeviceLocateResponse _r = null;
        if(rhs instanceof DeviceLocateResponse)
        {
            _r = (DeviceLocateResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(longitude != _r.longitude)
            {
                return false;
            }
            if(latitude != _r.latitude)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        // Mixes retCode, longitude and latitude into the seed in the same order that equals checks
        // them.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::DeviceLocateResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, longitude);
        __h = IceInternal.HashUtil.hashAdd(__h, latitude);
        return __h;
    }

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

    /**
     * The layout is one int followed by two doubles, and __read must keep the same order. For
     * example, swapping longitude and latitude in only one method would silently exchange the
     * coordinates.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        __os.writeDouble(longitude);
        __os.writeDouble(latitude);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        longitude = __is.readDouble();
        latitude = __is.readDouble();
    }

    public static final long serialVersionUID = -2109840614L;
}
