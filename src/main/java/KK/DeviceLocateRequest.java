/*
 * Carries the single device id for a locate call as an Ice value type, with field-wise equality,
 * hashing, shallow cloning and stream marshaling.
 */
package KK;

public class DeviceLocateRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public DeviceLocateRequest()
    {
    }

    public DeviceLocateRequest(int deviceID)
    {
        this.deviceID = deviceID;
    }

    /**
     * Two requests are equal exactly when their deviceID values match. A null argument or another
     * type gives false.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        DeviceLocateRequest _r = null;
        if(rhs instanceof DeviceLocateRequest)
        {
            _r = (DeviceLocateRequest)rhs;
        }

        if(_r != null)
        {
            if(deviceID != _r.deviceID)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        // The hash is seeded with 5381, then the type id is folded in before the id, so it depends
        // on this struct's name as well as its value.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::DeviceLocateRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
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
     * Writes a single int, which __read reads back in the same place.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
    }

    public static final long serialVersionUID = 1439025376L;
}
