/*
 * Carries a request to update an employee's information: device and user IDs, a byte-array
 * voucher, a UserSummary and a UserDetail. __write streams the fields in declaration order and
 * hands the two nested values to their own __write. __read mirrors that order, building a new
 * UserSummary and UserDetail before filling each. equals requires every field to match, comparing
 * the voucher by content and the nested values with their equals.
 */
package KK;

/**
 * 
 * 更新员工信息请求类。<br>
 * 
 **/
public class UpdateUserInfoRequest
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
     * 用户简要信息.<br>
     * 
     **/
    public UserSummary summaryInfo;

    /**
     * 用户详细信息.<br>
     * 
     **/
    public UserDetail detailInfo;

    public UpdateUserInfoRequest()
    {
    }

    public UpdateUserInfoRequest(
        int deviceID,
        int userID,
        byte[] userVoucher,
        UserSummary summaryInfo,
        UserDetail detailInfo)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.summaryInfo = summaryInfo;
        this.detailInfo = detailInfo;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        UpdateUserInfoRequest _r = null;
        if(rhs instanceof UpdateUserInfoRequest)
        {
            _r = (UpdateUserInfoRequest)rhs;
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
            // Arrays.equals compares the voucher byte by byte, so copies with identical bytes
            // match and two null vouchers are equal.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            // Both null or the same reference counts as equal, and one null makes the requests
            // differ. Otherwise UserSummary.equals decides. The detail check below follows the
            // same rule.
            if(summaryInfo != _r.summaryInfo && (summaryInfo == null || _r.summaryInfo == null || !summaryInfo.equals(_r.summaryInfo)))
            {
                return false;
            }
            if(detailInfo != _r.detailInfo && (detailInfo == null || _r.detailInfo == null || !detailInfo.equals(_r.detailInfo)))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        // The hash is seeded with 5381 and the scoped type name, then all five fields in the order
        // equals checks them.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::UpdateUserInfoRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, summaryInfo);
        __h = IceInternal.HashUtil.hashAdd(__h, detailInfo);
        return __h;
    }

    /**
     * The copy shares the voucher array and both nested objects with the original, because
     * Object.clone copies references.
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
     * summaryInfo and detailInfo must both be non-null, because their own __write methods are
     * called on them. Their bytes follow the voucher in this exact order.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        summaryInfo.__write(__os);
        detailInfo.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        // Fresh nested objects are created and then filled from the stream, so earlier summaryInfo
        // and detailInfo references are dropped.
        summaryInfo = new UserSummary();
        summaryInfo.__read(__is);
        detailInfo = new UserDetail();
        detailInfo.__read(__is);
    }

    public static final long serialVersionUID = 195083110L;
}
