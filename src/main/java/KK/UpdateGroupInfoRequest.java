/*
 * Carries a request to update group information: the caller's device and user IDs, a byte-array
 * voucher, a GroupInfo6 value and an int update type. __write and __read move the fields through
 * an Ice BasicStream in the same fixed order, so one side's output is the other side's input.
 * equals and hashCode both cover all five fields, and equals compares the voucher by content
 * rather than by reference.
 */
package KK;

/**
 * 
 * 更新群组信息请求。<br>
 * 
 **/
public class UpdateGroupInfoRequest
    implements java.lang.Cloneable, java.io.Serializable
{
    /**
     * 设备ID.<br>
     * 
     **/
    public int deviceID;

    /**
     * 用户ID.<br>
     * 
     **/
    public int userID;

    /**
     * 用户凭证.<br>
     * 
     **/
    public byte[] userVoucher;

    /**
     * 群组信息.<br>
     * 
     **/
    public GroupInfo6 userGroupInfo;

    /**
     * 更新的类型.<br>
     * 
     **/
    public int updateType;

    public UpdateGroupInfoRequest()
    {
    }

    public UpdateGroupInfoRequest(
        int deviceID,
        int userID,
        byte[] userVoucher,
        GroupInfo6 userGroupInfo,
        int updateType)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.userGroupInfo = userGroupInfo;
        this.updateType = updateType;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        UpdateGroupInfoRequest _r = null;
        if(rhs instanceof UpdateGroupInfoRequest)
        {
            _r = (UpdateGroupInfoRequest)rhs;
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
            // The voucher bytes are compared by content, so two different arrays with the same
            // bytes match. Two null vouchers also count as equal.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            // This check passes when both references are the same, including both null. If only
            // one is null, the requests differ. Otherwise GroupInfo6.equals decides.
            if(userGroupInfo != _r.userGroupInfo && (userGroupInfo == null || _r.userGroupInfo == null || !userGroupInfo.equals(_r.userGroupInfo)))
            {
                return false;
            }
            if(updateType != _r.updateType)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        // The hash starts from 5381 and mixes in the scoped type name first, then each field in
        // declaration order. This gives a struct with the same field values as another type a
        // different starting point.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::UpdateGroupInfoRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, userGroupInfo);
        __h = IceInternal.HashUtil.hashAdd(__h, updateType);
        return __h;
    }

    /**
     * super.clone copies field references only, so the copy shares the voucher array and the
     * GroupInfo6 object with the original.
     */
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    /**
     * The wire order is deviceID, userID, voucher, group info, then updateType, and __read must
     * mirror it. userGroupInfo must be non-null, because its own __write is called on it.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        userGroupInfo.__write(__os);
        __os.writeInt(updateType);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        // A new GroupInfo6 is created before reading, so any earlier userGroupInfo object is
        // replaced rather than refilled.
        userGroupInfo = new GroupInfo6();
        userGroupInfo.__read(__is);
        updateType = __is.readInt();
    }

    public static final long serialVersionUID = 64427932L;
}
