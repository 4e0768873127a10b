/*
 * Holds a request record of device, user and application ids, credential bytes, a total byte count
 * and a file type, and lets it be compared, hashed, shallow-copied and exchanged over an Ice
 * stream. __write emits the fields in declaration order and __read fills them back in that same
 * order, so the two must change together.
 */
package KK;

public class CreateResUpTaskRequest implements java.lang.Cloneable, java.io.Serializable
{
    /**
     * 设备ID
     **/
    public int deviceID;

    /**
     * 用户ID
     **/
    public int userID;

    /**
     * 应用ID
     **/
    public int appID;

    /**
     * 用户凭证
     **/
    public byte[] userVoucher;

    /**
     * 总字节数
     **/
    public int totalBytes;

    /**
     * 文件类型
     **/
    public EFileType fileSaveType;

    public CreateResUpTaskRequest()
    {
    }

    /**
     * Stores userVoucher by reference, so later changes to the caller's array show up in this
     * request.
     */
    public CreateResUpTaskRequest(int deviceID, int userID, int appID, byte[] userVoucher, int totalBytes,
            EFileType fileSaveType)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.appID = appID;
        this.userVoucher = userVoucher;
        this.totalBytes = totalBytes;
        this.fileSaveType = fileSaveType;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        CreateResUpTaskRequest _r = null;
        if(rhs instanceof CreateResUpTaskRequest)
        {
            _r = (CreateResUpTaskRequest)rhs;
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
            // Arrays.equals compares the voucher bytes by content and treats two null arrays as
            // equal.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(totalBytes != _r.totalBytes)
            {
                return false;
            }
            // The reference check lets two nulls or the same enum constant match; a null on one
            // side alone fails.
            if(fileSaveType != _r.fileSaveType)
            {
                if(fileSaveType == null || _r.fileSaveType == null || !fileSaveType.equals(_r.fileSaveType))
                {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    /**
     * Each field, the byte array and the enum included, is folded into the hash after the scoped
     * type name.
     */
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::CreateResUpTaskRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, appID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, totalBytes);
        __h = IceInternal.HashUtil.hashAdd(__h, fileSaveType);
        return __h;
    }

    /**
     * super.clone gives a shallow copy, so the clone shares the userVoucher array with this
     * instance.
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
        __os.writeInt(appID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(totalBytes);
        // fileSaveType must be set before writing, since its own __write is called on it.
        fileSaveType.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        appID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        totalBytes = __is.readInt();
        fileSaveType = EFileType.__read(__is);
    }

    public static final long serialVersionUID = -587376270L;
}
