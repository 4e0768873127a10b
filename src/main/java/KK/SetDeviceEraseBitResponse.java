/*
 * Returns an integer result code plus a string map over Ice. It is written as the int followed by
 * the map through ExtMapHelper, and read back in that order.
 */
package KK;

public class SetDeviceEraseBitResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public java.util.Map<String, String> ext;

    public SetDeviceEraseBitResponse()
    {
    }

    public SetDeviceEraseBitResponse(int retCode, java.util.Map<String, String> ext)
    {
        this.retCode = retCode;
        this.ext = ext;
    }

    /**
     * Compares retCode first and then the maps with Objects.equals. Two maps with the same entries
     * therefore match even if they are distinct instances, and two null maps also match.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SetDeviceEraseBitResponse _r = null;
        if(rhs instanceof SetDeviceEraseBitResponse)
        {
            _r = (SetDeviceEraseBitResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(!java.util.Objects.equals(ext, _r.ext))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SetDeviceEraseBitResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    /**
     * Shallow copy: the clone and the original share one ext map, so editing either map affects
     * both.
     */
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false;
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        ExtMapHelper.write(__os, ext);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        ext = ExtMapHelper.read(__is);
    }

    public static final long serialVersionUID = 760448266L;
}
