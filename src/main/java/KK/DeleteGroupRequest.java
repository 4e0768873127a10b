/*
 * Carries a request to delete the group named by groupID, along with the caller's device, user and
 * voucher bytes, and moves it to and from an Ice BasicStream. __write and __read handle the four
 * fields in one fixed order, which sets the wire layout. equals and hashCode use the same fields,
 * so equal requests hash alike.
 */
package KK;

public class DeleteGroupRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    /**
     * Raw byte sequence, left null by the no-argument constructor.
     */
    public byte[] userVoucher;

    public int groupID;

    public DeleteGroupRequest()
    {
    }

    public DeleteGroupRequest(int deviceID, int userID, byte[] userVoucher, int groupID)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.groupID = groupID;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        DeleteGroupRequest _r = null;
        if(rhs instanceof DeleteGroupRequest)
        {
            _r = (DeleteGroupRequest)rhs;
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
            // Arrays.equals compares contents, so two separate arrays holding the same bytes
            // match, and two nulls match as well.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(groupID != _r.groupID)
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
        // Folding in the type id before the fields makes the hash depend on the type as well as on
        // the values.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::DeleteGroupRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, groupID);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone copies fields shallowly, so the clone shares the userVoucher array, and
            // changing its bytes shows in both objects.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // This order must match __read exactly: int, int, byte sequence, int.
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(groupID);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        groupID = __is.readInt();
    }

    public static final long serialVersionUID = 1993386822L;
}
