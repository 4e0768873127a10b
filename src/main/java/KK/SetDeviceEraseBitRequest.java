/*
 * Carries a device ID, an int array and a string-to-string map across Ice. __write emits deviceID,
 * then the array as an Ice int sequence, then the map through ExtMapHelper, and __read takes them
 * back in the same order. equals compares the array by content and the map by Map equality. clone
 * leaves both shared with the original.
 */
package KK;

public class SetDeviceEraseBitRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int[] eraseBit;

    /**
     * Extra key/value pairs. A null map here equals only another null map under Objects.equals.
     */
    public java.util.Map<String, String> ext;

    public SetDeviceEraseBitRequest()
    {
    }

    public SetDeviceEraseBitRequest(int deviceID, int[] eraseBit, java.util.Map<String, String> ext)
    {
        this.deviceID = deviceID;
        this.eraseBit = eraseBit;
        this.ext = ext;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SetDeviceEraseBitRequest _r = null;
        if(rhs instanceof SetDeviceEraseBitRequest)
        {
            _r = (SetDeviceEraseBitRequest)rhs;
        }

        if(_r != null)
        {
            if(deviceID != _r.deviceID)
            {
                return false;
            }
            // Arrays.equals compares element by element, so distinct arrays holding the same ints
            // in the same order match.
            if(!java.util.Arrays.equals(eraseBit, _r.eraseBit))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SetDeviceEraseBitRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, eraseBit);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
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
            assert false;
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        Ice.IntSeqHelper.write(__os, eraseBit);
        ExtMapHelper.write(__os, ext);
    }

    /**
     * Reassigns eraseBit and ext, so any array or map this object referenced before is dropped
     * rather than filled in.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        eraseBit = Ice.IntSeqHelper.read(__is);
        ext = ExtMapHelper.read(__is);
    }

    public static final long serialVersionUID = -1343501253L;
}
