/*
 * Pairs a device id with a string-to-string ext map and marshals both onto an Ice BasicStream, the
 * int first and then the map through ExtMapHelper. equals and hashCode follow the map's contents.
 */
package KK;

public class GetDeviceState6Request implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public java.util.Map<java.lang.String, java.lang.String> ext;

    public GetDeviceState6Request()
    {
    }

    public GetDeviceState6Request(int deviceID, java.util.Map<java.lang.String, java.lang.String> ext)
    {
        this.deviceID = deviceID;
        this.ext = ext;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetDeviceState6Request _r = null;
        if(rhs instanceof GetDeviceState6Request)
        {
            _r = (GetDeviceState6Request)rhs;
        }

        if(_r != null)
        {
            if(deviceID != _r.deviceID)
            {
                return false;
            }
            // Identical references, including both null, pass. Otherwise a null on either side
            // fails, and two maps are compared by Map.equals, so entry order never matters.
            if(ext != _r.ext && (ext == null || _r.ext == null || !ext.equals(_r.ext)))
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
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetDeviceState6Request");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        // Shallow copy: the clone points at the same ext map, so entries put into one are seen by
        // the other.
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
        ExtMapHelper.write(__os, ext);
    }

    /**
     * Reading in the same order __write uses keeps both ends of the stream in step.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        ext = ExtMapHelper.read(__is);
    }

    public static final long serialVersionUID = 1028269769L;
}
