/*
 * Holds an int result code and a long update time as a value that can be compared, hashed,
 * shallow-copied and sent over an Ice stream as an int then a long.
 */
package KK;

/**
 * 删除群成员回复
 **/
public class DeleteGroupMemberResponse implements java.lang.Cloneable, java.io.Serializable
{
    /**
     * 响应码
     **/
    public int retCode;

    /**
     * 最新更改时间
     **/
    public long lastUpdate;

    public DeleteGroupMemberResponse()
    {
    }

    public DeleteGroupMemberResponse(int retCode, long lastUpdate)
    {
        this.retCode = retCode;
        this.lastUpdate = lastUpdate;
    }

    /**
     * Equal only when the argument is a DeleteGroupMemberResponse with the same retCode and
     * lastUpdate; null gives false.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        DeleteGroupMemberResponse _r = null;
        if(rhs instanceof DeleteGroupMemberResponse)
        {
            _r = (DeleteGroupMemberResponse)rhs;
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::DeleteGroupMemberResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        return __h;
    }

    /**
     * Since the class implements Cloneable, super.clone cannot throw here, and the two primitive
     * fields are copied outright.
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

    /**
     * Reads retCode then lastUpdate, matching __write; a different order or width would misread
     * the stream.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        lastUpdate = __is.readLong();
    }

    public static final long serialVersionUID = 301114187L;
}
