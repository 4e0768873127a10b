/*
 * Wraps a single retCode for Ice transport, with value equality, hashing, shallow cloning and
 * stream read and write of that one int. __write and __read each handle exactly one int, so adding
 * a field means updating both in the same order.
 */
package KK;

public class UnSubServiceResponse implements java.lang.Cloneable , java.io.Serializable
{
    
    
    
    public     int retCode;
    
    
    public
    UnSubServiceResponse()
    {
    }
    
    
    public
    UnSubServiceResponse(
            int retCode)
    {
        this.retCode = retCode;
    }
    
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // A null or unrelated rhs leaves _r null and ends at return false.
        UnSubServiceResponse _r = null;
        if(rhs instanceof UnSubServiceResponse)
        {
            _r = (UnSubServiceResponse)rhs;
        }
        
        if(_r != null)
        {
            
            if(retCode != _r.retCode)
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
        // Mixes the type ID into the seed before retCode, so the hash depends on the type name as
        // well as the code.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::UnSubServiceResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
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
        __os.writeInt(retCode);
    }
    
    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
    }
    
    public static final long serialVersionUID = -722408413L;
}
