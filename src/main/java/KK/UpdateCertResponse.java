/*
 * Groups a retCode with privateKey and deviceCert byte arrays into one value that Ice streams with
 * __write and __read. equals and hashCode cover all three fields, and equals compares both arrays
 * by content. The stream methods keep the order retCode, privateKey, deviceCert on both sides.
 */
package KK;

public class UpdateCertResponse implements java.lang.Cloneable , java.io.Serializable
{
    
    
    
    public     int retCode;
    
    
    
    /**
     * Held by reference; the constructor and clone share the array, so editing or zeroing its
     * bytes affects every copy.
     */
    public     byte[] privateKey;
    
    
    
    public     byte[] deviceCert;
    
    
    public
    UpdateCertResponse()
    {
    }
    
    
    public
    UpdateCertResponse(
            int retCode,
            byte[] privateKey,
            byte[] deviceCert)
    {
        this.retCode = retCode;
        this.privateKey = privateKey;
        this.deviceCert = deviceCert;
    }
    
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // A null or unrelated rhs leaves _r null and returns false.
        UpdateCertResponse _r = null;
        if(rhs instanceof UpdateCertResponse)
        {
            _r = (UpdateCertResponse)rhs;
        }
        
        if(_r != null)
        {
            
            if(retCode != _r.retCode)
            {
                return false;
            }
            
            // Content comparison: two distinct arrays with equal bytes match, and two null keys
            // match as well.
            if(!java.util.Arrays.equals(privateKey, _r.privateKey))
            {
                return false;
            }
            
            if(!java.util.Arrays.equals(deviceCert, _r.deviceCert))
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
        // Starts from 5381, then mixes in the type ID, retCode and both arrays in the order equals
        // checks them.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::UpdateCertResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, privateKey);
        __h = IceInternal.HashUtil.hashAdd(__h, deviceCert);
        return __h;
    }
    
    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy via Object.clone, so both arrays are shared with the original.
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
        Ice.ByteSeqHelper.write(__os, privateKey);
        Ice.ByteSeqHelper.write(__os, deviceCert);
    }
    
    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        privateKey = Ice.ByteSeqHelper.read(__is);
        deviceCert = Ice.ByteSeqHelper.read(__is);
    }
    
    public static final long serialVersionUID = 2040982578L;
}
