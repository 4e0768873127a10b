/*
 * Holds one file server address as an IP string and a port, with value equality, hashing, shallow
 * cloning and Ice stream marshaling in IP-then-port order.
 */
package KK;

@SuppressWarnings("unchecked")
public class FileServerInfo implements Cloneable, java.io.Serializable
{
     /** 文件服务器 IP **/
    public String serverIP;

     /** 文件服务器 Port **/
    public int serverPort;

    public FileServerInfo()
    {
    }

    public FileServerInfo(String serverIP, int serverPort)
    {
        this.serverIP = serverIP;
        this.serverPort = serverPort;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        FileServerInfo _r = null;
        if(rhs instanceof FileServerInfo)
        {
            _r = (FileServerInfo)rhs;
        }

        if(_r != null)
        {
            // Null-safe String comparison: the fields are equal if they are the same reference or
            // both null, and otherwise String.equals decides.
            if(serverIP != _r.serverIP && (serverIP == null || _r.serverIP == null || !serverIP.equals(_r.serverIP)))
            {
                return false;
            }
            if(serverPort != _r.serverPort)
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
        // Mixes in the type ID, then serverIP and serverPort, the same fields equals compares, so
        // equal instances hash alike.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::FileServerInfo");
        __h = IceInternal.HashUtil.hashAdd(__h, serverIP);
        __h = IceInternal.HashUtil.hashAdd(__h, serverPort);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // The shallow copy suffices here because both fields are immutable values.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    /**
     * Writes serverIP and then serverPort as a 32-bit int. __read consumes them in this order, so
     * neither side can be reordered alone.
     */
    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeString(serverIP);
        __os.writeInt(serverPort);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        serverIP = __is.readString();
        serverPort = __is.readInt();
    }

    public static final long serialVersionUID = 1709886470L;
}
