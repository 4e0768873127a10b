/*
 * Carries a group's summary as an Ice struct. equals and hashCode compare it by value over all six
 * fields, and clone makes a shallow copy. Fields are encoded to and from a stream in one fixed
 * order, with the ext string map handled by ExtMapHelper.
 */
package KK;

/**
 * 群组摘要信息,只包含群组信息
**/
public class GroupSummary implements Cloneable, java.io.Serializable
{
    /**
     * 群组id
     **/
    public int groupID;

    /**
     * 群组昵称,用于显示的群组名
     **/
    public String groupName;

    /**
     * 群主id
     **/
    public int ownerId;

    /**
     * 群主昵称
     **/
    public String ownerName;

    /**
     * 群组标志
     **/
    public int flag;

    /**
     * 额外参数
     **/
    public java.util.Map<String, String> ext;

    public GroupSummary()
    {
    }

    public GroupSummary(int groupID, String groupName, int ownerId, String ownerName, int flag, java.util.Map<String, String> ext)
    {
        this.groupID = groupID;
        this.groupName = groupName;
        this.ownerId = ownerId;
        this.ownerName = ownerName;
        this.flag = flag;
        this.ext = ext;
    }

    /**
     * Compares the ints directly and the two strings and ext null-safely; ext uses Map.equals, so
     * two maps holding the same entries match whatever their concrete class.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GroupSummary _r = null;
        if(rhs instanceof GroupSummary)
        {
            _r = (GroupSummary)rhs;
        }

        if(_r != null)
        {
            if(groupID != _r.groupID)
            {
                return false;
            }
            if(groupName != _r.groupName && (groupName == null || _r.groupName == null || !groupName.equals(_r.groupName)))
            {
                return false;
            }
            if(ownerId != _r.ownerId)
            {
                return false;
            }
            if(ownerName != _r.ownerName && (ownerName == null || _r.ownerName == null || !ownerName.equals(_r.ownerName)))
            {
                return false;
            }
            if(flag != _r.flag)
            {
                return false;
            }
            if(ext != _r.ext && (ext == null || _r.ext == null || !ext.equals(_r.ext)))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Mixes 5381, the type id and the six fields in the same order equals checks them, which keeps
     * the hash consistent with equals.
     */
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GroupSummary");
        __h = IceInternal.HashUtil.hashAdd(__h, groupID);
        __h = IceInternal.HashUtil.hashAdd(__h, groupName);
        __h = IceInternal.HashUtil.hashAdd(__h, ownerId);
        __h = IceInternal.HashUtil.hashAdd(__h, ownerName);
        __h = IceInternal.HashUtil.hashAdd(__h, flag);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    /**
     * Shallow copy: the clone and the original share one ext map, so a change to its entries made
     * through either object is seen by both.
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
     * The field order here is the wire format, with ext written last through ExtMapHelper.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(groupID);
        __os.writeString(groupName);
        __os.writeInt(ownerId);
        __os.writeString(ownerName);
        __os.writeInt(flag);
        ExtMapHelper.write(__os, ext);
    }

    /**
     * Must read in the same order __write writes; ext is filled last from ExtMapHelper.read.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        groupID = __is.readInt();
        groupName = __is.readString();
        ownerId = __is.readInt();
        ownerName = __is.readString();
        flag = __is.readInt();
        ext = ExtMapHelper.read(__is);
    }

     /**
      * Version id used by Java's built-in serialization of this class.
      */
     public static final long serialVersionUID = -280214115L;
}
