/*
 * Groups deviceID, userID, a userVoucher byte array and an unsubIDList int array into one value
 * that Ice streams with __write and __read. equals compares both arrays by content, and the stream
 * methods write them as Ice sequences after the two ints. __read must take the fields back in the
 * same order.
 */
package KK;

public class UnSubscribeRequest implements java.lang.Cloneable , java.io.Serializable
{
    
    
    
    public     int deviceID;
    
    
    
    public     int userID;
    
    
    
    public     byte[] userVoucher;
    
    
    
    /**
     * Held by reference; the constructor and clone share the caller's array, so later edits to its
     * entries show through every copy.
     */
    public     int[] unsubIDList;
    
    
    public
    UnSubscribeRequest()
    {
    }
    
    
    public
    UnSubscribeRequest(
            int deviceID,
            int userID,
            byte[] userVoucher,
            int[] unsubIDList)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.unsubIDList = unsubIDList;
    }
    
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // A null or unrelated rhs leaves _r null and returns false.
        UnSubscribeRequest _r = null;
        if(rhs instanceof UnSubscribeRequest)
        {
            _r = (UnSubscribeRequest)rhs;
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
            
            // Order-sensitive content comparison: the lists {3, 5} and {5, 3} differ, while two
            // null lists match.
            if(!java.util.Arrays.equals(unsubIDList, _r.unsubIDList))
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
        // Starts at 5381 and mixes in the type ID, then each field in the order equals checks
        // them.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::UnSubscribeRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, unsubIDList);
        return __h;
    }
    
    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy via Object.clone; the catch is unreachable for a Cloneable class, as
            // the assert states.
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
        Ice.IntSeqHelper.write(__os, unsubIDList);
    }
    
    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        unsubIDList = Ice.IntSeqHelper.read(__is);
    }
    
    public static final long serialVersionUID = 1872895729L;
}
