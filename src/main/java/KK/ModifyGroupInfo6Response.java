/*
 * Carries a result code and a long update time as a value that Ice streams can write, read,
 * compare and copy. __write emits the two fields as an int and then a long, and __read takes them
 * back in that same order, so the two methods must always change together. equals and hashCode use
 * the same two fields, so equal objects hash alike.
 */
package KK;

/**
 *  修改群信息响应
 */
public class ModifyGroupInfo6Response implements Cloneable, java.io.Serializable
{
    public int retCode;

    /**
     *  更新时间
     **/
    public long lastUpdate;

    public ModifyGroupInfo6Response()
    {
    }

    public ModifyGroupInfo6Response(int retCode, long lastUpdate)
    {
        this.retCode = retCode;
        this.lastUpdate = lastUpdate;
    }

    /**
     * Returns false for null or any other class, because the instanceof check then leaves _r null.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        ModifyGroupInfo6Response _r = null;
        if(rhs instanceof ModifyGroupInfo6Response)
        {
            _r = (ModifyGroupInfo6Response)rhs;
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::ModifyGroupInfo6Response");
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

    public static final long serialVersionUID = -378330838L;
}
