/*
 * Groups deviceID, userID, a userVoucher byte array and serviceID into one value that Ice streams
 * with __write and __read. equals and hashCode use all four fields. The two stream methods must
 * keep the same field order, or a peer would read each value into the wrong field.
 */
package KK;

public class UnSubServiceRequest implements java.lang.Cloneable , java.io.Serializable
{
    
    
    
    public     int deviceID;
    
    
    
    public     int userID;
    
    
    
    /**
     * Held by reference: the constructor stores the caller's array and clone shares it, so edits
     * to its bytes show through both.
     */
    public     byte[] userVoucher;
    
    
    
    public     int serviceID;
    
    
    public
    UnSubServiceRequest()
    {
    }
    
    
    public
    UnSubServiceRequest(
            int deviceID,
            int userID,
            byte[] userVoucher,
            int serviceID)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.serviceID = serviceID;
    }
    
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // A null or unrelated rhs leaves _r null and reaches return false.
        UnSubServiceRequest _r = null;
        if(rhs instanceof UnSubServiceRequest)
        {
            _r = (UnSubServiceRequest)rhs;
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
            
            // Compared by content, so equal bytes in separate arrays match, and two null vouchers
            // also match.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            
            if(serviceID != _r.serviceID)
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
        // Starts from 5381, then mixes in the type ID and each field in the order equals checks
        // them.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::UnSubServiceRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, serviceID);
        return __h;
    }
    
    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone copies fields shallowly; because the class is Cloneable the catch
            // cannot run, which the assert records.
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
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(serviceID);
    }
    
    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        serviceID = __is.readInt();
    }
    
    public static final long serialVersionUID = -784182624L;
}
