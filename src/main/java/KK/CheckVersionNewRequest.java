/*
 * Holds a request of three ints and one version string, and reads or writes it on a BasicStream.
 * The wire order is corpID, clientVersion, userID, deviceID, matching the field declarations, and
 * __write and __read must keep that sequence identical. equals and hashCode use all four fields.
 * clone gives a field-by-field copy, with only the String shared between copies.
 */
package KK;

/**
 * 
 *检查更新请求包
 *
 **/
public class CheckVersionNewRequest implements Cloneable, java.io.Serializable
{
    public static final long serialVersionUID = 1641801523L;

    /**
     * 企业ID
     **/
    public int corpID;

    /**
     * 客户端当前版本号
     **/
    public String clientVersion;

    /**
     * 用户ID
     **/
    public int userID;

    /**
     * 设备id
     **/
    public int deviceID;

    public CheckVersionNewRequest()
    {
    }

    public CheckVersionNewRequest(int corpID, String clientVersion, int userID, int deviceID)
    {
        this.corpID = corpID;
        this.clientVersion = clientVersion;
        this.userID = userID;
        this.deviceID = deviceID;
    }

    /**
     * Only clientVersion can be null. Two null versions count as equal; a null and a non-null one
     * do not.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        CheckVersionNewRequest _r = null;
        if(rhs instanceof CheckVersionNewRequest)
        {
            _r = (CheckVersionNewRequest)rhs;
        }

        if(_r != null)
        {
            if(corpID != _r.corpID)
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
            if(deviceID != _r.deviceID)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        // Seeded with 5381 and the type id, then the fields are added in the same order as the
        // wire format.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::CheckVersionNewRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, corpID);
        __h = IceInternal.HashUtil.hashAdd(__h, clientVersion);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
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
     * The string is written between two ints, so a reader must call readString second; __read
     * below mirrors this sequence exactly.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(corpID);
        __os.writeString(clientVersion);
        __os.writeInt(userID);
        __os.writeInt(deviceID);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        corpID = __is.readInt();
        clientVersion = __is.readString();
        userID = __is.readInt();
        deviceID = __is.readInt();
    }
}
