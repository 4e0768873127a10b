/*
 * Holds one server endpoint record: id, type, priority, protocol, instance name, IP, port, URL,
 * access account and password, and an update value, as an Ice data type. equals and hashCode
 * compare and mix the same eleven fields. clone makes a shallow copy. __write and __read move the
 * fields to and from an Ice stream in one fixed order, and both sides of a connection must share
 * that order.
 */
package KK;

public class CorpUrl implements Cloneable, java.io.Serializable
{
    /**
    * 分配的ID
    **/
    public int serverID;

    /**
    * 服务器类型
    **/
    public EServerType serverType = EServerType.ChannelServer;

    /**
    * 优先级
    **/
    public int priority;

    /**
    * 服务器协议类型
    **/
    public EProtocolType serverProtocol = EProtocolType.SSL;

    /**
    * 不同冠号的实例名称
    **/
    public String instanceName;

    /**
    * 分配的IP
    **/
    public String serverIP;

    /**
    * 分配的端口
    **/
    public int port;

    /**
    * url，管理用户连接服务器地址
    **/
    public String url;

    /**
    * 访问的帐号 
    **/
    public String accessUser;

    /**
    * 访问的密码
    **/
    public String accessPwd;

    /**
    * 更新值
    **/
    public long lastUpdate;

    /**
     * Leaves serverType as ChannelServer and serverProtocol as SSL from the field initializers;
     * every other field stays zero or null.
     */
    public CorpUrl()
    {
    }

    /**
     * Assigns each argument as given, so passing null for serverType or serverProtocol replaces
     * their defaults with null.
     */
    public CorpUrl(int serverID, EServerType serverType, int priority, EProtocolType serverProtocol, String instanceName, String serverIP, int port, String url, String accessUser, String accessPwd, long lastUpdate)
    {
        this.serverID = serverID;
        this.serverType = serverType;
        this.priority = priority;
        this.serverProtocol = serverProtocol;
        this.instanceName = instanceName;
        this.serverIP = serverIP;
        this.port = port;
        this.url = url;
        this.accessUser = accessUser;
        this.accessPwd = accessPwd;
        this.lastUpdate = lastUpdate;
    }

    /**
     * A null argument casts to null and a CorpUrl of another type throws ClassCastException, which
     * is swallowed; both leave _r null and give false. Otherwise the first field that differs ends
     * the check.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        CorpUrl _r = null;
        try
        {
            _r = (CorpUrl)rhs;
        }
        catch(ClassCastException ex)
        {
        }

        if(_r != null)
        {
            if(serverID != _r.serverID)
            {
                return false;
            }
            // The reference test covers both-null and same-constant cases, so equals is only
            // reached when both sides are non-null and different references.
            if(serverType != _r.serverType && (serverType == null || _r.serverType == null || !serverType.equals(_r.serverType)))

            {
                return false;
            }
            if(priority != _r.priority)
            {
                return false;
            }
            if(serverProtocol != _r.serverProtocol && (serverProtocol == null || _r.serverProtocol == null || !serverProtocol.equals(_r.serverProtocol)))

            {
                return false;
            }
            // Strings compare by content; two nulls count as equal, one null as unequal.
            if(instanceName != _r.instanceName && (instanceName == null || _r.instanceName == null || !instanceName.equals(_r.instanceName)))

            {
                return false;
            }
            if(serverIP != _r.serverIP && (serverIP == null || _r.serverIP == null || !serverIP.equals(_r.serverIP)))

            {
                return false;
            }
            if(port != _r.port)
            {
                return false;
            }
            if(url != _r.url && (url == null || _r.url == null || !url.equals(_r.url)))

            {
                return false;
            }
            if(accessUser != _r.accessUser && (accessUser == null || _r.accessUser == null || !accessUser.equals(_r.accessUser)))

            {
                return false;
            }
            if(accessPwd != _r.accessPwd && (accessPwd == null || _r.accessPwd == null || !accessPwd.equals(_r.accessPwd)))

            {
                return false;
            }
            if(lastUpdate != _r.lastUpdate)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Seeds with 5381 and mixes in the type id string first, so the type takes part in the hash.
     * It then adds the eleven fields in declaration order, the same set equals compares.
     */
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::CorpUrl");
        __h = IceInternal.HashUtil.hashAdd(__h, serverID);
        __h = IceInternal.HashUtil.hashAdd(__h, serverType);
        __h = IceInternal.HashUtil.hashAdd(__h, priority);
        __h = IceInternal.HashUtil.hashAdd(__h, serverProtocol);
        __h = IceInternal.HashUtil.hashAdd(__h, instanceName);
        __h = IceInternal.HashUtil.hashAdd(__h, serverIP);
        __h = IceInternal.HashUtil.hashAdd(__h, port);
        __h = IceInternal.HashUtil.hashAdd(__h, url);
        __h = IceInternal.HashUtil.hashAdd(__h, accessUser);
        __h = IceInternal.HashUtil.hashAdd(__h, accessPwd);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        return __h;
    }

    /**
     * Object.clone copies every field shallowly, so the copy shares the same string and enum
     * references as the original.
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
            // Unreachable in practice, since the class implements Cloneable and super.clone does
            // not throw for it.
            assert false; // impossible
        }
        return o;
    }

    /**
     * The field order and widths here form the wire layout: int, enum, int, enum, two strings,
     * int, three strings, long. Changing this without the same change in __read and on the peer
     * misreads every later field.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(serverID);
        // serverType and serverProtocol are dereferenced, so both must be non-null when writing;
        // the field initializers supply defaults for a no-argument instance.
        serverType.__write(__os);
        __os.writeInt(priority);
        serverProtocol.__write(__os);
        __os.writeString(instanceName);
        __os.writeString(serverIP);
        __os.writeInt(port);
        __os.writeString(url);
        __os.writeString(accessUser);
        __os.writeString(accessPwd);
        __os.writeLong(lastUpdate);
    }

    /**
     * Overwrites every field from the stream in the order __write emits them, so a stream written
     * by __write reads back into an object equal to the one written.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        serverID = __is.readInt();
        serverType = EServerType.__read(__is);
        priority = __is.readInt();
        serverProtocol = EProtocolType.__read(__is);
        instanceName = __is.readString();
        serverIP = __is.readString();
        port = __is.readInt();
        url = __is.readString();
        accessUser = __is.readString();
        accessPwd = __is.readString();
        lastUpdate = __is.readLong();
    }

    /**
     * Version stamp for java.io.Serializable; changing it makes data serialized under the old
     * value fail to deserialize.
     */
    public static final long serialVersionUID = -686642604L;
}
