/*
 * Describes a group as sixteen fields (ints, strings, two enums and a long), with value equality,
 * hashing, shallow copying and a fixed stream layout. equals and hashCode cover all sixteen fields
 * in declaration order, so equal objects also hash equally. __write and __read mirror each other
 * field for field. GroupInfo6 repeats the same sixteen fields in the same order and appends three
 * more.
 */
package KK;

public class GroupInfo implements java.lang.Cloneable, java.io.Serializable
{
    public int groupID;

    public String groupName;

    public String groupNameEN;

    public String groupNameTC;

    public int creater;

    public String createName;

    public String createNameEN;

    public String createNameTC;

    public EState groupState;

    public EGroupType groupType;

    public String bulletin;

    public String desc;

    public int userLimit;

    public String grouConfig;

    public int sessionID;

    /**
     * lastUpdate is compared and hashed like every other field, so two copies that differ only in
     * it are unequal.
     */
    public long lastUpdate;

    public GroupInfo()
    {
        // __write calls a method on each enum field, so both need a non-null value before writing;
        // these defaults meet that, while strings stay null and ints zero.
        this.groupState = EState.Valid;
        this.groupType = EGroupType.UserGroup;
    }

    /**
     * Stores the sixteen values unchecked; a null groupState or groupType leaves an object that
     * __write cannot serialize.
     */
    public GroupInfo(int groupID, String groupName, String groupNameEN, String groupNameTC, int creater, String createName, String createNameEN, String createNameTC, EState groupState, EGroupType groupType, String bulletin, String desc, int userLimit, String grouConfig, int sessionID, long lastUpdate)
    {
        this.groupID = groupID;
        this.groupName = groupName;
        this.groupNameEN = groupNameEN;
        this.groupNameTC = groupNameTC;
        this.creater = creater;
        this.createName = createName;
        this.createNameEN = createNameEN;
        this.createNameTC = createNameTC;
        this.groupState = groupState;
        this.groupType = groupType;
        this.bulletin = bulletin;
        this.desc = desc;
        this.userLimit = userLimit;
        this.grouConfig = grouConfig;
        this.sessionID = sessionID;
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
        GroupInfo _r = null;
        if(rhs instanceof GroupInfo)
        {
            _r = (GroupInfo)rhs;
        }

        if(_r != null)
        {
            // Primitive fields compare by value; each reference field uses the null-safe rule,
            // where two nulls match and exactly one null does not.
            if(groupID != _r.groupID)
            {
                return false;
            }
            if(groupName != _r.groupName && (groupName == null || _r.groupName == null || !groupName.equals(_r.groupName)))
            {
                return false;
            }
            if(groupNameEN != _r.groupNameEN && (groupNameEN == null || _r.groupNameEN == null || !groupNameEN.equals(_r.groupNameEN)))
            {
                return false;
            }
            if(groupNameTC != _r.groupNameTC && (groupNameTC == null || _r.groupNameTC == null || !groupNameTC.equals(_r.groupNameTC)))
            {
                return false;
            }
            if(creater != _r.creater)
            {
                return false;
            }
            if(createName != _r.createName && (createName == null || _r.createName == null || !createName.equals(_r.createName)))
            {
                return false;
            }
            if(createNameEN != _r.createNameEN && (createNameEN == null || _r.createNameEN == null || !createNameEN.equals(_r.createNameEN)))
            {
                return false;
            }
            if(createNameTC != _r.createNameTC && (createNameTC == null || _r.createNameTC == null || !createNameTC.equals(_r.createNameTC)))
            {
                return false;
            }
            if(groupState != _r.groupState && (groupState == null || _r.groupState == null || !groupState.equals(_r.groupState)))
            {
                return false;
            }
            if(groupType != _r.groupType && (groupType == null || _r.groupType == null || !groupType.equals(_r.groupType)))
            {
                return false;
            }
            if(bulletin != _r.bulletin && (bulletin == null || _r.bulletin == null || !bulletin.equals(_r.bulletin)))
            {
                return false;
            }
            if(desc != _r.desc && (desc == null || _r.desc == null || !desc.equals(_r.desc)))
            {
                return false;
            }
            if(userLimit != _r.userLimit)
            {
                return false;
            }
            if(grouConfig != _r.grouConfig && (grouConfig == null || _r.grouConfig == null || !grouConfig.equals(_r.grouConfig)))
            {
                return false;
            }
            if(sessionID != _r.sessionID)
            {
                return false;
            }
            if(lastUpdate != _r.lastUpdate)
            {
                return false;
            }

            return true;
        }

        // Null and any non-GroupInfo land here, including a GroupInfo6 with identical leading
        // fields, since GroupInfo6 does not extend this class.
        return false;
    }

    @Override
    public int
    hashCode()
    {
        // Seeded with 5381 and the type id string, so the result depends on the type as well as on
        // the sixteen fields, which are folded in declaration order.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GroupInfo");
        __h = IceInternal.HashUtil.hashAdd(__h, groupID);
        __h = IceInternal.HashUtil.hashAdd(__h, groupName);
        __h = IceInternal.HashUtil.hashAdd(__h, groupNameEN);
        __h = IceInternal.HashUtil.hashAdd(__h, groupNameTC);
        __h = IceInternal.HashUtil.hashAdd(__h, creater);
        __h = IceInternal.HashUtil.hashAdd(__h, createName);
        __h = IceInternal.HashUtil.hashAdd(__h, createNameEN);
        __h = IceInternal.HashUtil.hashAdd(__h, createNameTC);
        __h = IceInternal.HashUtil.hashAdd(__h, groupState);
        __h = IceInternal.HashUtil.hashAdd(__h, groupType);
        __h = IceInternal.HashUtil.hashAdd(__h, bulletin);
        __h = IceInternal.HashUtil.hashAdd(__h, desc);
        __h = IceInternal.HashUtil.hashAdd(__h, userLimit);
        __h = IceInternal.HashUtil.hashAdd(__h, grouConfig);
        __h = IceInternal.HashUtil.hashAdd(__h, sessionID);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        return __h;
    }

    @Override
    public java.lang.Object
    clone()
    {
        GroupInfo c = null;
        try
        {
            // Shallow copy: the copy refers to the same String and enum objects as this one.
            c = (GroupInfo)super.clone();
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
        // Wire layout: int groupID, three name strings, int creater, three creator-name strings,
        // two enums, bulletin, desc, int userLimit, grouConfig, int sessionID, long lastUpdate;
        // __read must follow the same sequence.
        __os.writeInt(groupID);
        __os.writeString(groupName);
        __os.writeString(groupNameEN);
        __os.writeString(groupNameTC);
        __os.writeInt(creater);
        __os.writeString(createName);
        __os.writeString(createNameEN);
        __os.writeString(createNameTC);
        // Each enum encodes itself, so groupState and groupType must be non-null here.
        groupState.__write(__os);
        groupType.__write(__os);
        __os.writeString(bulletin);
        __os.writeString(desc);
        __os.writeInt(userLimit);
        __os.writeString(grouConfig);
        __os.writeInt(sessionID);
        // lastUpdate is written as a long, the only 64-bit field; reading it with readInt would
        // misalign the rest of the stream.
        __os.writeLong(lastUpdate);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        groupID = __is.readInt();
        groupName = __is.readString();
        groupNameEN = __is.readString();
        groupNameTC = __is.readString();
        creater = __is.readInt();
        createName = __is.readString();
        createNameEN = __is.readString();
        createNameTC = __is.readString();
        // The enum types decode their own values at the same position where __write placed them.
        groupState = EState.__read(__is);
        groupType = EGroupType.__read(__is);
        bulletin = __is.readString();
        desc = __is.readString();
        userLimit = __is.readInt();
        grouConfig = __is.readString();
        sessionID = __is.readInt();
        lastUpdate = __is.readLong();
    }

    /**
     * Version stamp checked by Java serialization; changing it makes earlier serialized instances
     * unreadable.
     */
    public static final long serialVersionUID = -2107363597L;
}
