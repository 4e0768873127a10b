/*
 * Holds the result code and the long update time returned when group info changes, in a form Ice
 * streams can write and read. On the wire an int is followed by a long, and __read must consume
 * exactly what __write produced, in that order. equals and hashCode cover the same two fields,
 * which keeps them consistent for hashed collections.
 */
package KK;

/**
 *  修改群信息响应
 */
public class ModifyGroupInfoResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    /**
     *  更新时间
     **/
    public long lastUpdate;

    public ModifyGroupInfoResponse()
    {
    }

    public ModifyGroupInfoResponse(int retCode, long lastUpdate)
    {
        this.retCode = retCode;
        this.lastUpdate = lastUpdate;
    }

    /**
     * Any argument that is not a ModifyGroupInfoResponse, including null, falls through to false.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        ModifyGroupInfoResponse _r = null;
        if(rhs instanceof ModifyGroupInfoResponse)
        {
            _r = (ModifyGroupInfoResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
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

    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::ModifyGroupInfoResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        return __h;
    }

    /**
     * Object.clone makes a shallow copy, which is complete here because both fields are
     * primitives.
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
        __os.writeInt(retCode);
        __os.writeLong(lastUpdate);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        lastUpdate = __is.readLong();
    }

    public static final long serialVersionUID = 363479932L;
}
