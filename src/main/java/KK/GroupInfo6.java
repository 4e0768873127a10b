/*
 * Describes a group with the sixteen fields of GroupInfo plus a subtype int, a nested GroupBizInfo
 * and a string map, adding value equality, hashing, shallow copying and a stream layout over all
 * nineteen fields. The first sixteen fields match GroupInfo's in type and order, and __write and
 * __read handle them in that sequence before the three extra ones. equals, __write and __read call
 * GroupBizInfo's methods for the nested record, so its layout is embedded inline. __write and
 * __read must keep an identical field order.
 */
package KK;

public class GroupInfo6 implements java.lang.Cloneable, java.io.Serializable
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

    public long lastUpdate;

    /**
     * groupSubType is a plain int, compared by value and written right after lastUpdate.
     */
    public int groupSubType;

    /**
     * Must be non-null before __write, which calls its __write directly; the default constructor
     * provides an empty one.
     */
    public GroupBizInfo bizInfo;

    /**
     * Compared with Map.equals and streamed through ExtMapHelper, like the maps inside bizInfo.
     */
    public java.util.Map<String, String> groupExt;

    /**
     * The enums and bizInfo get defaults, so a default-constructed instance can be written
     * without first assigning a bizInfo.
     */
    public GroupInfo6()
    {
        this.groupState = EState.Valid;
        this.groupType = EGroupType.UserGroup;
        this.bizInfo = new GroupBizInfo();
    }

    /**
     * Keeps bizInfo and groupExt by reference; a null bizInfo, groupState or groupType leaves an
     * object that __write cannot serialize.
     */
    public GroupInfo6(int groupID, String groupName, String groupNameEN, String groupNameTC, int creater, String createName, String createNameEN, String createNameTC, EState groupState, EGroupType groupType, String bulletin, String desc, int userLimit, String grouConfig, int sessionID, long lastUpdate, int groupSubType, GroupBizInfo bizInfo, java.util.Map<String, String> groupExt)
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
        this.groupSubType = groupSubType;
        this.bizInfo = bizInfo;
        this.groupExt = groupExt;
    }

    @Override
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GroupInfo6 _r = null;
        if(rhs instanceof GroupInfo6)
        {
            _r = (GroupInfo6)rhs;
        }

        if(_r != null)
        {
            // Primitive fields compare by value; reference fields use the null-safe rule, where
            // two nulls match and one null against a value does not.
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
            if(groupSubType != _r.groupSubType)
            {
                return false;
            }
            // Delegates to GroupBizInfo.equals, so two separate bizInfo objects with the same
            // eight fields count as equal.
            if(bizInfo != _r.bizInfo && (bizInfo == null || _r.bizInfo == null || !bizInfo.equals(_r.bizInfo)))
            {
                return false;
            }
            if(groupExt != _r.groupExt && (groupExt == null || _r.groupExt == null || !groupExt.equals(_r.groupExt)))
            {
                return false;
            }

            return true;
        }

        // Null and any non-GroupInfo6 land here; a GroupInfo with the same sixteen leading fields
        // is still unequal.
        return false;
    }

    @Override
    public int
    hashCode()
    {
        // Seeded with 5381 and this type's id string, then all nineteen fields in the order equals
        // checks them.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GroupInfo6");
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
        __h = IceInternal.HashUtil.hashAdd(__h, groupSubType);
        __h = IceInternal.HashUtil.hashAdd(__h, bizInfo);
        __h = IceInternal.HashUtil.hashAdd(__h, groupExt);
        return __h;
    }

    @Override
    public java.lang.Object
    clone()
    {
        GroupInfo6 c = null;
        try
        {
            // Shallow copy: the copy shares bizInfo and groupExt, so setting copy.bizInfo.bizId
            // also changes this instance's bizInfo.bizId.
            c = (GroupInfo6)super.clone();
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
        // Positions one to sixteen mirror GroupInfo.__write exactly; groupSubType, bizInfo and
        // groupExt follow as positions seventeen to nineteen.
        __os.writeInt(groupID);
        __os.writeString(groupName);
        __os.writeString(groupNameEN);
        __os.writeString(groupNameTC);
        __os.writeInt(creater);
        __os.writeString(createName);
        __os.writeString(createNameEN);
        __os.writeString(createNameTC);
        // Each enum encodes itself, so both enum fields must be non-null here.
        groupState.__write(__os);
        groupType.__write(__os);
        __os.writeString(bulletin);
        __os.writeString(desc);
        __os.writeInt(userLimit);
        __os.writeString(grouConfig);
        __os.writeInt(sessionID);
        __os.writeLong(lastUpdate);
        __os.writeInt(groupSubType);
        // The nested record writes its eight fields straight into this stream, with no separate
        // framing, so its layout becomes part of this one.
        bizInfo.__write(__os);
        ExtMapHelper.write(__os, groupExt);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        // Reads back in the order __write used; any change there must be repeated here at the same
        // position.
        groupID = __is.readInt();
        groupName = __is.readString();
        groupNameEN = __is.readString();
        groupNameTC = __is.readString();
        creater = __is.readInt();
        createName = __is.readString();
        createNameEN = __is.readString();
        createNameTC = __is.readString();
        groupState = EState.__read(__is);
        groupType = EGroupType.__read(__is);
        bulletin = __is.readString();
        desc = __is.readString();
        userLimit = __is.readInt();
        grouConfig = __is.readString();
        sessionID = __is.readInt();
        lastUpdate = __is.readLong();
        groupSubType = __is.readInt();
        // A new GroupBizInfo is created before reading, so a clone that shares the previous
        // bizInfo is left unchanged.
        bizInfo = new GroupBizInfo();
        bizInfo.__read(__is);
        groupExt = ExtMapHelper.read(__is);
    }

    /**
     * Version stamp checked by Java serialization; changing it makes earlier serialized instances
     * unreadable.
     */
    public static final long serialVersionUID = -564172472L;
}
