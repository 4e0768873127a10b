/*
 * Pairs an int result code with a long update time as a comparable, hashable, copyable value
 * encoded on an Ice stream as an int followed by a long.
 */
package KK;

/**
 * 删除联系人回复报文
 **/
public class DelContactResponse implements java.lang.Cloneable, java.io.Serializable
{
    /**
     * 响应码
     **/
    public int retCode;

    /**
     * 最新更新时间
     **/
    public long lastUpdate;

    public DelContactResponse()
    {
    }

    public DelContactResponse(int retCode, long lastUpdate)
    {
        this.retCode = retCode;
        this.lastUpdate = lastUpdate;
    }

    /**
     * A null or differently typed argument returns false; otherwise retCode and lastUpdate must
     * both match.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        DelContactResponse _r = null;
        if(rhs instanceof DelContactResponse)
        {
            _r = (DelContactResponse)rhs;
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
        // The seed 5381 is combined with the scoped type name, then retCode, then lastUpdate.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::DelContactResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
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

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        __os.writeLong(lastUpdate);
    }

    /**
     * lastUpdate is read as a long after the int retCode; reading it with another width or order
     * would misalign anything read afterwards.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        lastUpdate = __is.readLong();
    }

    public static final long serialVersionUID = -2081889712L;
}
