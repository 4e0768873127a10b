/*
 * Carries the result of a console create or modify group call: an error code and the group id.
 * Both are ints, so equals, hashCode and clone work on two primitives, and the wire form is two
 * ints with retCode first.
 */
package KK;

public class CreateOrModifyGroupForConsoleResponse implements Cloneable, java.io.Serializable
{
    /**
    * 错误码
    **/
    public int retCode;

    /**
    * 群组ID
    **/
    public int groupID;

    public CreateOrModifyGroupForConsoleResponse()
    {
    }

    public CreateOrModifyGroupForConsoleResponse(int retCode, int groupID)
    {
        this.retCode = retCode;
        this.groupID = groupID;
    }

    /**
     * Returns false for null or another type; otherwise both ints must match.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        CreateOrModifyGroupForConsoleResponse _r = null;
        try
        {
            _r = (CreateOrModifyGroupForConsoleResponse)rhs;
        }
        catch(ClassCastException ex)
        {
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(groupID != _r.groupID)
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::CreateOrModifyGroupForConsoleResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, groupID);
        return __h;
    }

    /**
     * Copies the two ints, so the clone is independent of the original.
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

    /**
     * Writes retCode, then groupID; __read must keep this order.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        __os.writeInt(groupID);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        groupID = __is.readInt();
    }

    public static final long serialVersionUID = -657475986L;
}
