/*
 * Bundles a device ID, a user ID, the voucher bytes and the GroupInfo to change into one request
 * that Ice streams can marshal. __write emits the two ints, then the voucher as a byte sequence,
 * then hands off to GroupInfo.__write. __read consumes the data in that same order and builds a
 * fresh GroupInfo to fill, so the two methods must change together. equals compares the voucher by
 * content and the group info through its own equals.
 */
package KK;

/**
 * 修改群信息请求
 **/
public class ModifyGroupInfoRequest implements Cloneable, java.io.Serializable
{
    /**
     *  设备ID
     **/
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    /**
     *  待修改的群组信息
     **/
    public GroupInfo userGroupInfo;

    public ModifyGroupInfoRequest()
    {
    }

    public ModifyGroupInfoRequest(int deviceID, int userID, byte[] userVoucher, GroupInfo userGroupInfo)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.userGroupInfo = userGroupInfo;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        ModifyGroupInfoRequest _r = null;
        if(rhs instanceof ModifyGroupInfoRequest)
        {
            _r = (ModifyGroupInfoRequest)rhs;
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
            // Two null group infos count as equal, but one null against a non-null one does not.
            if(userGroupInfo != _r.userGroupInfo && (userGroupInfo == null || _r.userGroupInfo == null || !userGroupInfo.equals(_r.userGroupInfo)))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::ModifyGroupInfoRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, userGroupInfo);
        return __h;
    }

    /**
     * The copy is shallow: it shares the voucher array and the GroupInfo object with the original,
     * so a change made through the clone also shows in the original.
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

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        // userGroupInfo must be non-null here, because its own __write is called on it.
        userGroupInfo.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        // A new GroupInfo is created on every read, so an earlier instance held elsewhere is never
        // overwritten.
        userGroupInfo = new GroupInfo();
        userGroupInfo.__read(__is);
    }

    public static final long serialVersionUID = 84331475L;
}
