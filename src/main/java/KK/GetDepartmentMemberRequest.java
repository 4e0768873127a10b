/*
 * Bundles a device ID, a user ID, a userVoucher byte array, a departmentID, a 64-bit lastUpdate,
 * and an offset and count for transport on an Ice stream. __write sends the seven fields in
 * declaration order, and __read takes them back in that same order. Any field added, removed or
 * moved must therefore change in both methods, and in equals and hashCode, which also cover all
 * seven. equals returns false for null or for an object of another class.
 */
package KK;

public
class GetDepartmentMemberRequest implements Cloneable, java.io.Serializable
{
    public GetDepartmentMemberRequest()
    {
    }

    public GetDepartmentMemberRequest(int deviceID, int userID, byte[] userVoucher, int departmentID, long lastUpdate, int offset, int count)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.departmentID = departmentID;
        this.lastUpdate = lastUpdate;
        this.offset = offset;
        this.count = count;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetDepartmentMemberRequest _r = null;
        if(rhs instanceof GetDepartmentMemberRequest)
        {
            _r = (GetDepartmentMemberRequest)rhs;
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
            // userVoucher is compared by content with Arrays.equals, so two requests with distinct
            // arrays holding the same bytes still compare equal.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(departmentID != _r.departmentID)
            {
                return false;
            }
            if(lastUpdate != _r.lastUpdate)
            {
                return false;
            }
            if(offset != _r.offset)
            {
                return false;
            }
            if(count != _r.count)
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
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetDepartmentMemberRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, departmentID);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        __h = IceInternal.HashUtil.hashAdd(__h, offset);
        __h = IceInternal.HashUtil.hashAdd(__h, count);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // This is a shallow copy: the clone shares the userVoucher array, so editing its bytes
            // through either object affects both.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        // The fixed-size fields take 4+4+4+8+4+4 = 28 bytes, plus the voucher as a size-prefixed
        // byte sequence. For example, an 8-byte voucher adds 1 + 8 bytes, giving 37 in total.
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(departmentID);
        __os.writeLong(lastUpdate);
        __os.writeInt(offset);
        __os.writeInt(count);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        departmentID = __is.readInt();
        // lastUpdate is the only long here; reading it with readInt would shift offset and count
        // by four bytes and corrupt them.
        lastUpdate = __is.readLong();
        offset = __is.readInt();
        count = __is.readInt();
    }

    public static final long serialVersionUID = 516306987L;

    public int deviceID;
    public int userID;
    public byte[] userVoucher;
    public int departmentID;
    public long lastUpdate;
    public int offset;
    public int count;
}
