/*
 * Holds corpID, two enum values for device type and OS platform, a client version string and
 * userID, and carries them over a BasicStream in declaration order. The enums delegate to their
 * own __write and __read, so the enum types decide how they appear on the wire. The no-argument
 * constructor fills both enums, so a freshly built object can be written straight away. The full
 * constructor takes them exactly as given.
 */
package KK;

/**
 * 
 * 检查更新请求包
 *
 **/
public class CheckVersionRequest implements Cloneable, java.io.Serializable
{
    public static final long serialVersionUID = -1293582762L;

    /**
     * 企业ID
     **/
    public int corpID;

    /**
     * 设备类型，定义见 @enum EDeviceType
     **/
    public EDeviceType devType;

    /**
     * OS平台，定义见@enum EOSPlatform
     **/
    public EOSPlatform osType;

    /**
     * 客户端当前版本号
     **/
    public String clientVersion;

    /**
     * 用户ID
     **/
    public int userID;

    public CheckVersionRequest()
    {
        // Without these defaults both enum fields would be null, and __write would throw when it
        // calls devType.__write.
        this.devType = EDeviceType.PC;
        this.osType = EOSPlatform.Windows;
    }

    public CheckVersionRequest(int corpID, EDeviceType devType, EOSPlatform osType, String clientVersion, int userID)
    {
        this.corpID = corpID;
        this.devType = devType;
        this.osType = osType;
        this.clientVersion = clientVersion;
        this.userID = userID;
    }

    /**
     * Enum fields are checked by identity first and then by equals. A null on only one side is a
     * mismatch.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        CheckVersionRequest _r = null;
        if(rhs instanceof CheckVersionRequest)
        {
            _r = (CheckVersionRequest)rhs;
        }

        if(_r != null)
        {
            if(corpID != _r.corpID)
            {
                return false;
            }
            if(devType != _r.devType && (devType == null || _r.devType == null || !devType.equals(_r.devType)))
            {
                return false;
            }
            if(osType != _r.osType && (osType == null || _r.osType == null || !osType.equals(_r.osType)))
            {
                return false;
            }
            if(clientVersion != _r.clientVersion && (clientVersion == null || _r.clientVersion == null || !clientVersion.equals(_r.clientVersion)))
            {
                return false;
            }
            if(userID != _r.userID)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        // Mixes in the type id, then all five fields in wire order, including both enum values.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::CheckVersionRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, corpID);
        __h = IceInternal.HashUtil.hashAdd(__h, devType);
        __h = IceInternal.HashUtil.hashAdd(__h, osType);
        __h = IceInternal.HashUtil.hashAdd(__h, clientVersion);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        return __h;
    }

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
     * devType and osType must be non-null here because their own __write methods are invoked on
     * them, while clientVersion goes through writeString.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(corpID);
        devType.__write(__os);
        osType.__write(__os);
        __os.writeString(clientVersion);
        __os.writeInt(userID);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        // The enums are replaced by values decoded through EDeviceType.__read and
        // EOSPlatform.__read, overwriting the constructor defaults.
        corpID = __is.readInt();
        devType = EDeviceType.__read(__is);
        osType = EOSPlatform.__read(__is);
        clientVersion = __is.readString();
        userID = __is.readInt();
    }
}
