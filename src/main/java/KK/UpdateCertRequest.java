/*
 * Wraps a single deviceID for Ice transport, with value equality, hashing, shallow cloning and
 * stream read and write of that one int. __write and __read each move exactly one int, so any
 * added field must be placed identically in both.
 */
package KK;

public class UpdateCertRequest implements java.lang.Cloneable , java.io.Serializable
{
    
    
    
    public     int deviceID;
    
    
    public
    UpdateCertRequest()
    {
    }
    
    
    public
    UpdateCertRequest(
            int deviceID)
    {
        this.deviceID = deviceID;
    }
    
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // A null or unrelated rhs leaves _r null and ends at return false.
        UpdateCertRequest _r = null;
        if(rhs instanceof UpdateCertRequest)
        {
            _r = (UpdateCertRequest)rhs;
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
    
    public int
    hashCode()
    {
        // Mixes the type ID into the 5381 seed before deviceID, so the hash depends on the type
        // name as well as the ID.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::UpdateCertRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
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
            assert false; 
        }
        return o;
    }
    
    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
    }
    
    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
    }
    
    public static final long serialVersionUID = -712100455L;
}
