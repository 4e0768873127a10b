/*
 * Groups eight fields for Ice transport: deviceID, userID and appID, a userVoucher byte array,
 * resourceID, startBytes and endBytes, and a content byte array. equals compares every field, both
 * arrays by content, and hashCode mixes the same fields in the same order. __write and __read
 * encode the fields in declaration order, so inserting or reordering a field must be done in both
 * at once.
 */
package KK;

public class UpResRequest implements java.lang.Cloneable , java.io.Serializable
{
    
    
    
    public     int deviceID;
    
    
    
    public     int userID;
    
    
    
    public     int appID;
    
    
    
    public     byte[] userVoucher;
    
    
    
    public     int resourceID;
    
    
    
    /**
     * No code here relates startBytes, endBytes and the length of content to one another, so any
     * combination can be stored and sent.
     */
    public     int startBytes;
    
    
    
    public     int endBytes;
    
    
    
    /**
     * Held by reference like userVoucher: the constructor and clone share the caller's array, so
     * its bytes are not copied and can change under every copy.
     */
    public     byte[] content;
    
    
    public
    UpResRequest()
    {
    }
    
    
    public
    UpResRequest(
            int deviceID,
            int userID,
            int appID,
            byte[] userVoucher,
            int resourceID,
            int startBytes,
            int endBytes,
            byte[] content)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.appID = appID;
        this.userVoucher = userVoucher;
        this.resourceID = resourceID;
        this.startBytes = startBytes;
        this.endBytes = endBytes;
        this.content = content;
    }
    
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // A null or unrelated rhs leaves _r null and returns false.
        UpResRequest _r = null;
        if(rhs instanceof UpResRequest)
        {
            _r = (UpResRequest)rhs;
        }
        
        if(_r != null)
        {
            
            if(deviceID != _r.deviceID)
            {
                return false;
            }
            
            if(userID != _r.userID)
            {
                return false;
            }
            
            if(appID != _r.appID)
            {
                return false;
            }
            
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            
            if(resourceID != _r.resourceID)
            {
                return false;
            }
            
            if(startBytes != _r.startBytes)
            {
                return false;
            }
            
            if(endBytes != _r.endBytes)
            {
                return false;
            }
            
            // Content comparison takes time proportional to the array length, and it runs only
            // when all earlier fields match.
            if(!java.util.Arrays.equals(content, _r.content))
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
        // Starts from 5381 and mixes in the type ID, then all eight fields, including both arrays.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::UpResRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, appID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, resourceID);
        __h = IceInternal.HashUtil.hashAdd(__h, startBytes);
        __h = IceInternal.HashUtil.hashAdd(__h, endBytes);
        __h = IceInternal.HashUtil.hashAdd(__h, content);
        return __h;
    }
    
    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: both byte arrays are shared with the clone, and the catch is
            // unreachable for a Cloneable class.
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
        // Three ints, the voucher sequence, three more ints, then content; __read must consume
        // exactly this sequence.
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        __os.writeInt(appID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(resourceID);
        __os.writeInt(startBytes);
        __os.writeInt(endBytes);
        Ice.ByteSeqHelper.write(__os, content);
    }
    
    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        appID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        resourceID = __is.readInt();
        startBytes = __is.readInt();
        endBytes = __is.readInt();
        content = Ice.ByteSeqHelper.read(__is);
    }
    
    public static final long serialVersionUID = -1787359298L;
}
