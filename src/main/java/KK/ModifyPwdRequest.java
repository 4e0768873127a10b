/*
 * Packs a password change request: device and user IDs, the voucher bytes, and the old and new
 * password strings. __write sends the two ints, then the voucher as a byte sequence, then the old
 * and new passwords as strings. __read takes them back in that order, so adding or reordering a
 * field must be done in both methods. equals and hashCode walk the same five fields.
 */
package KK;

/**
 *  修改密码请求
 */
public class ModifyPwdRequest implements Cloneable, java.io.Serializable
{
    /**
     *  设备ID
     **/
    public int deviceID;

    /**
     *  用户ID
     **/
    public int userID;

    /**
     *  用户凭证
     **/
    public byte[] userVoucher;

    /**
     *  旧密码
     **/
    public String passwordOld;

    /**
     *  新密码
     **/
    public String passwordNew;

    public ModifyPwdRequest()
    {
    }

    public ModifyPwdRequest(int deviceID, int userID, byte[] userVoucher, String passwordOld, String passwordNew)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.passwordOld = passwordOld;
        this.passwordNew = passwordNew;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        ModifyPwdRequest _r = null;
        if(rhs instanceof ModifyPwdRequest)
        {
            _r = (ModifyPwdRequest)rhs;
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
            // Arrays.equals compares the voucher bytes by content, and it treats two null arrays
            // as equal.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            // Compares strings while allowing null: both null match, exactly one null does not,
            // and otherwise String.equals decides. The passwordNew check below follows the same
            // pattern.
            if(passwordOld != _r.passwordOld && (passwordOld == null || _r.passwordOld == null || !passwordOld.equals(_r.passwordOld)))
            {
                return false;
            }
            if(passwordNew != _r.passwordNew && (passwordNew == null || _r.passwordNew == null || !passwordNew.equals(_r.passwordNew)))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Each field is folded into the running hash after the type id string, in declaration order,
     * so the order of the fields affects the result.
     */
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::ModifyPwdRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, passwordOld);
        __h = IceInternal.HashUtil.hashAdd(__h, passwordNew);
        return __h;
    }

    /**
     * The copy is shallow, so the clone and the original share one voucher array; the two Strings
     * are immutable, so sharing them has no effect.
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
        // The old password goes before the new one. A reader that expected the opposite order
        // would swap them without any error, because both are strings.
        __os.writeString(passwordOld);
        __os.writeString(passwordNew);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        passwordOld = __is.readString();
        passwordNew = __is.readString();
    }

    public static final long serialVersionUID = -299657603L;
}
