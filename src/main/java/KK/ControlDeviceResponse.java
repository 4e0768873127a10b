/*
 * ControlDeviceResponse wraps a single int return code as an Ice value type. equals and hashCode
 * depend on retCode alone, clone copies it, and __write and __read move it as one int on a
 * BasicStream.
 */
package KK;

public class ControlDeviceResponse implements Cloneable, java.io.Serializable
{
    //  返回
    public int retCode;

    public ControlDeviceResponse()
    {
    }

    public ControlDeviceResponse(int retCode)
    {
        this.retCode = retCode;
    }

    /**
     * Any object that is not a ControlDeviceResponse, including null, gives false; otherwise only
     * retCode decides the result.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        ControlDeviceResponse _r = null;
        if(rhs instanceof ControlDeviceResponse)
        {
            _r = (ControlDeviceResponse)rhs;
        }

        if(_r != null)
        {
            if(this.retCode != _r.retCode)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::ControlDeviceResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, this.retCode);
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

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
    }

    /**
     * Changing this value makes Java serialization reject previously stored ControlDeviceResponse
     * objects.
     */
    static public final long serialVersionUID = 504323774L;
}
