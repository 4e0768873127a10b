/*
 * Groups five fields for Ice transport: deviceID and userID with a userVoucher byte array, then a
 * separate unbindDeviceID and unbindUserID pair. equals and hashCode cover every field. __write
 * and __read follow declaration order, so the two ID pairs keep distinct stream slots, and they
 * cannot be swapped on one side without breaking the other.
 */
package KK;

public class UnbindDeviceRequest implements java.lang.Cloneable , java.io.Serializable
{
    
    
    
    public     int deviceID;
    
    
    
    public     int userID;
    
    
    
    /**
     * Stored by reference from the constructor and shared by clone, so its bytes are not isolated
     * between copies.
     */
    public     byte[] userVoucher;
    
    
    
    public     int unbindDeviceID;
    
    
    
    public     int unbindUserID;
    
    
    public
    UnbindDeviceRequest()
    {
    }
    
    
    public
    UnbindDeviceRequest(
            int deviceID,
            int userID,
            byte[] userVoucher,
            int unbindDeviceID,
            int unbindUserID)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.unbindDeviceID = unbindDeviceID;
        this.unbindUserID = unbindUserID;
    }
    
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // A null or unrelated rhs leaves _r null and yields false.
        UnbindDeviceRequest _r = null;
        if(rhs instanceof UnbindDeviceRequest)
        {
            _r = (UnbindDeviceRequest)rhs;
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
            
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            
            // Checked separately from deviceID, so two requests that agree on the first pair but
            // differ in unbindDeviceID are unequal.
            if(unbindDeviceID != _r.unbindDeviceID)
            {
                return false;
            }
            
            if(unbindUserID != _r.unbindUserID)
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
        // Starts at 5381 and mixes in the type ID, then each of the five fields in the order
        // equals checks them.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::UnbindDeviceRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, unbindDeviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, unbindUserID);
        return __h;
    }
    
    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone copies shallowly; the catch cannot run for a Cloneable class, which the
            // assert marks.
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
        // Five values go out in declaration order, and __read below must mirror it exactly.
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(unbindDeviceID);
        __os.writeInt(unbindUserID);
    }
    
    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        unbindDeviceID = __is.readInt();
        unbindUserID = __is.readInt();
    }
    
    public static final long serialVersionUID = -1362894914L;
}
