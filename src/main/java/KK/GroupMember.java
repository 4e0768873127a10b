/*
 * Describes a group member as an int id, four strings, four enums and a long, with value equality,
 * hashing, shallow copying and a fixed stream layout. equals and hashCode cover all ten fields in
 * declaration order, so equal members hash alike. __write and __read mirror each other. Every enum
 * field must be non-null before writing, because each enum encodes itself.
 */
package KK;

public class GroupMember implements java.lang.Cloneable, java.io.Serializable
{
    public int memberID;

    public String memberName;

    public String memberNameEN;

    public String memberNameTC;

    public String icon;

    public EUserSex sex;

    public EGroupMemberType memberType;

    public EState state;

    public ERole role;

    public long lastUpdate;

    public GroupMember()
    {
        // All four enums get defaults, so a default-constructed member can be written at once;
        // strings stay null, and memberID and lastUpdate stay zero.
        this.sex = EUserSex.Male;
        this.memberType = EGroupMemberType.GroupUser;
        this.state = EState.Valid;
        this.role = ERole.Member;
    }

    /**
     * Stores the values unchecked; a null sex, memberType, state or role leaves an object that
     * __write cannot serialize.
     */
    public GroupMember(int memberID, String memberName, String memberNameEN, String memberNameTC, String icon, EUserSex sex, EGroupMemberType memberType, EState state, ERole role, long lastUpdate)
    {
        this.memberID = memberID;
        this.memberName = memberName;
        this.memberNameEN = memberNameEN;
        this.memberNameTC = memberNameTC;
        this.icon = icon;
        this.sex = sex;
        this.memberType = memberType;
        this.state = state;
        this.role = role;
        this.lastUpdate = lastUpdate;
    }

    @Override
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GroupMember _r = null;
        if(rhs instanceof GroupMember)
        {
            _r = (GroupMember)rhs;
        }

        if(_r != null)
        {
            if(memberID != _r.memberID)
            {
                return false;
            }
            // Reference fields use the null-safe rule: two nulls match, one null against a value
            // does not, and otherwise equals decides.
            if(memberName != _r.memberName && (memberName == null || _r.memberName == null || !memberName.equals(_r.memberName)))
            {
                return false;
            }
            if(memberNameEN != _r.memberNameEN && (memberNameEN == null || _r.memberNameEN == null || !memberNameEN.equals(_r.memberNameEN)))
            {
                return false;
            }
            if(memberNameTC != _r.memberNameTC && (memberNameTC == null || _r.memberNameTC == null || !memberNameTC.equals(_r.memberNameTC)))
            {
                return false;
            }
            if(icon != _r.icon && (icon == null || _r.icon == null || !icon.equals(_r.icon)))
            {
                return false;
            }
            if(sex != _r.sex && (sex == null || _r.sex == null || !sex.equals(_r.sex)))
            {
                return false;
            }
            if(memberType != _r.memberType && (memberType == null || _r.memberType == null || !memberType.equals(_r.memberType)))
            {
                return false;
            }
            if(state != _r.state && (state == null || _r.state == null || !state.equals(_r.state)))
            {
                return false;
            }
            if(role != _r.role && (role == null || _r.role == null || !role.equals(_r.role)))
            {
                return false;
            }
            if(lastUpdate != _r.lastUpdate)
            {
                return false;
            }

            return true;
        }

        // Null and any object that is not a GroupMember land here.
        return false;
    }

    @Override
    public int
    hashCode()
    {
        // Seeded with 5381 and the type id string, then the ten fields in the order equals checks
        // them.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GroupMember");
        __h = IceInternal.HashUtil.hashAdd(__h, memberID);
        __h = IceInternal.HashUtil.hashAdd(__h, memberName);
        __h = IceInternal.HashUtil.hashAdd(__h, memberNameEN);
        __h = IceInternal.HashUtil.hashAdd(__h, memberNameTC);
        __h = IceInternal.HashUtil.hashAdd(__h, icon);
        __h = IceInternal.HashUtil.hashAdd(__h, sex);
        __h = IceInternal.HashUtil.hashAdd(__h, memberType);
        __h = IceInternal.HashUtil.hashAdd(__h, state);
        __h = IceInternal.HashUtil.hashAdd(__h, role);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        return __h;
    }

    @Override
    public java.lang.Object
    clone()
    {
        GroupMember c = null;
        try
        {
            // Shallow copy: the copy refers to the same String and enum objects as this one.
            c = (GroupMember)super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // Unreachable while Cloneable is implemented; with assertions off, a null would be
            // returned.
            assert false; // impossible
        }
        return c;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        // Layout: int memberID, three name strings, icon, the enums sex, memberType, state and
        // role, then long lastUpdate; __read must follow this order.
        __os.writeInt(memberID);
        __os.writeString(memberName);
        __os.writeString(memberNameEN);
        __os.writeString(memberNameTC);
        __os.writeString(icon);
        // Each of these four calls throws NullPointerException on a null enum field.
        sex.__write(__os);
        memberType.__write(__os);
        state.__write(__os);
        role.__write(__os);
        __os.writeLong(lastUpdate);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        memberID = __is.readInt();
        memberName = __is.readString();
        memberNameEN = __is.readString();
        memberNameTC = __is.readString();
        icon = __is.readString();
        // Enums are decoded by their own types in the order sex, memberType, state, role, matching
        // __write.
        sex = EUserSex.__read(__is);
        memberType = EGroupMemberType.__read(__is);
        state = EState.__read(__is);
        role = ERole.__read(__is);
        lastUpdate = __is.readLong();
    }

    /**
     * Version stamp checked by Java serialization; changing it makes earlier serialized instances
     * unreadable.
     */
    public static final long serialVersionUID = 892544391L;
}
