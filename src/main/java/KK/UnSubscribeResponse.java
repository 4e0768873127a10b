/*
 * Wraps one retCode int for Ice transport, giving it value equality, hashing, shallow cloning and
 * stream encoding. __write and __read each move exactly that one int, so any added field must go
 * into both at the same position.
 */
package KK;

public class UnSubscribeResponse implements java.lang.Cloneable , java.io.Serializable
{
    
    
    
    public     int retCode;
    
    
    public
    UnSubscribeResponse()
    {
    }
    
    
    public
    UnSubscribeResponse(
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
        // A null or unrelated rhs leaves _r null and falls through to return false.
        UnSubscribeResponse _r = null;
        if(rhs instanceof UnSubscribeResponse)
        {
            _r = (UnSubscribeResponse)rhs;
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
        // Seeds with 5381 and the type ID before retCode, so the type name as well as the code
        // shapes the hash.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::UnSubscribeResponse");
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
    
    public static final long serialVersionUID = -1543982254L;
}
