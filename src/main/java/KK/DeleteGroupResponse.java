/*
 * Reply to a group deletion that holds an int return code and a long lastUpdate value. It is
 * streamed through Ice as an int followed by a long, and equals and hashCode cover both fields.
 */
package KK;

public class DeleteGroupResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public long lastUpdate;

    public DeleteGroupResponse()
    {
    }

    public DeleteGroupResponse(int retCode, long lastUpdate)
    {
        this.retCode = retCode;
        this.lastUpdate = lastUpdate;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        DeleteGroupResponse _r = null;
        if(rhs instanceof DeleteGroupResponse)
        {
            _r = (DeleteGroupResponse)rhs;
        }

        if(_r != null)
        {
            // Fields are compared in declaration order, and the first mismatch returns false. A
            // null rhs, or one of another type, leaves _r null and falls through to false.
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
        // Starts from 5381 and folds in the type id, then each field in the same order that equals
        // checks them.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::DeleteGroupResponse");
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
        // lastUpdate goes out as a long, so __read must call readLong right after readInt or every
        // later value is misread.
        __os.writeLong(lastUpdate);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        lastUpdate = __is.readLong();
    }

    public static final long serialVersionUID = 1239362011L;
}
