/*
 * Wraps one device id for Ice transport: __write puts it on a BasicStream as a single int and
 * __read takes it back. equals, hashCode and clone treat it as a plain value.
 */
package KK;

public class GetDeviceStateRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public GetDeviceStateRequest()
    {
    }

    public GetDeviceStateRequest(int deviceID)
    {
        this.deviceID = deviceID;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // An rhs that is null or of another type leaves _r null, so the method falls through to
        // false.
        GetDeviceStateRequest _r = null;
        if(rhs instanceof GetDeviceStateRequest)
        {
            _r = (GetDeviceStateRequest)rhs;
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

    @Override
    public int hashCode()
    {
        // The type id string is mixed in before deviceID, so this hash depends on the type as well
        // as the id.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetDeviceStateRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        return __h;
    }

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
        __os.writeInt(deviceID);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
    }

    public static final long serialVersionUID = 19035569L;
}
