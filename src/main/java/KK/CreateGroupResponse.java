/*
 * Carries the result of a group creation: an error code, the group id, a session id, a user limit
 * and a long version value. All five fields are primitives, so equals compares them directly and
 * clone yields a fully independent copy. __write and __read send four ints followed by one long in
 * declaration order.
 */
package KK;

public class CreateGroupResponse implements Cloneable, java.io.Serializable
{
    /**
    * 错误码
    **/
    public int retCode;

    /**
    * 群组ID
    **/
    public int groupID;

    /**
    * 群操作Session信息
    **/
    public int sessionID;

    /**
    * 群人数限制
    **/
    public int userLimit;

    /**
    * 群信息版本
    **/
    public long lastUpdate;

    /**
     * All five fields start at zero.
     */
    public CreateGroupResponse()
    {
    }

    public CreateGroupResponse(int retCode, int groupID, int sessionID, int userLimit, long lastUpdate)
    {
        this.retCode = retCode;
        this.groupID = groupID;
        this.sessionID = sessionID;
        this.userLimit = userLimit;
        this.lastUpdate = lastUpdate;
    }

    /**
     * Returns false for null or another type; otherwise all five primitives must match.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        CreateGroupResponse _r = null;
        try
        {
            _r = (CreateGroupResponse)rhs;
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
            if(sessionID != _r.sessionID)
            {
                return false;
            }
            if(userLimit != _r.userLimit)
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
     * Seeds with 5381, adds the type id, then adds the five fields.
     */
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::CreateGroupResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, groupID);
        __h = IceInternal.HashUtil.hashAdd(__h, sessionID);
        __h = IceInternal.HashUtil.hashAdd(__h, userLimit);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        return __h;
    }

    /**
     * Object.clone copies the primitives, so the copy shares no state with the original.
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
     * Writes four ints, then a long. __read reads the same sequence, so reordering either side
     * misaligns every later value.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        __os.writeInt(groupID);
        __os.writeInt(sessionID);
        __os.writeInt(userLimit);
        __os.writeLong(lastUpdate);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        groupID = __is.readInt();
        sessionID = __is.readInt();
        userLimit = __is.readInt();
        lastUpdate = __is.readLong();
    }

    public static final long serialVersionUID = 503694724L;
}
