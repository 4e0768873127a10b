/*
 * Describes one group member together with a role, as an Ice struct. It holds the same profile
 * fields as a group person, plus an int role and an ext string map. equals and hashCode cover all
 * thirteen fields, and clone makes a shallow copy. __write and __read encode the fields in one
 * fixed order that both methods must keep.
 */
package KK;

/**
 * 群成员的数据结构，带有身份标识
@see EUserSex
@see EState
**/
public class GroupUser6 implements Cloneable, java.io.Serializable
{
    /**
     * 用户id
     **/
    public int userID;

    /**
     * 部门id
     **/
    public int departmentID;

    /**
     * 用户(群成员)昵称，用于显示的用户名
     **/
    public String userName;

    /**
     * 英文用户名
     **/
    public String userNameEN;

    /**
     * 繁体用户名
     **/
    public String userNameTC;

    /**
     * 全拼
     **/
    public String fullSpell;

    /**
     * 简拼
     **/
    public String shortSpell;

    /**
     * 个人头像
     **/
    public String icon;

    /**
     * 用户性别
@see EUserSex
     **/
    public EUserSex sex;

    /**
     * 用户状态
@see EState
     **/
    public EState state;

    /**
     * 用户身份
     **/
    public int role;

    /**
     * 最后更新时间
     **/
    public long lastUpdate;

    /**
     * 额外参数
     **/
    public java.util.Map<String, String> ext;

    /**
     * The enum fields default to non-null values, because __write calls methods on sex and state
     * and needs both to be set.
     */
    public GroupUser6()
    {
        this.sex = EUserSex.Male;
        this.state = EState.Valid;
    }

    /**
     * Stores every argument as given; the ext map is kept by reference rather than copied, so
     * later changes the caller makes to it show through.
     */
    public GroupUser6(int userID, int departmentID, String userName, String userNameEN, String userNameTC, String fullSpell, String shortSpell, String icon, EUserSex sex, EState state, int role, long lastUpdate, java.util.Map<String, String> ext)
    {
        this.userID = userID;
        this.departmentID = departmentID;
        this.userName = userName;
        this.userNameEN = userNameEN;
        this.userNameTC = userNameTC;
        this.fullSpell = fullSpell;
        this.shortSpell = shortSpell;
        this.icon = icon;
        this.sex = sex;
        this.state = state;
        this.role = role;
        this.lastUpdate = lastUpdate;
        this.ext = ext;
    }

    /**
     * True only for another GroupUser6 whose thirteen fields all match, with ints and the long
     * compared by value and references compared null-safely; anything else, including null, gives
     * false.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GroupUser6 _r = null;
        if(rhs instanceof GroupUser6)
        {
            _r = (GroupUser6)rhs;
        }

        if(_r != null)
        {
            if(userID != _r.userID)
            {
                return false;
            }
            if(departmentID != _r.departmentID)
            {
                return false;
            }
            if(userName != _r.userName && (userName == null || _r.userName == null || !userName.equals(_r.userName)))
            {
                return false;
            }
            if(userNameEN != _r.userNameEN && (userNameEN == null || _r.userNameEN == null || !userNameEN.equals(_r.userNameEN)))
            {
                return false;
            }
            if(userNameTC != _r.userNameTC && (userNameTC == null || _r.userNameTC == null || !userNameTC.equals(_r.userNameTC)))
            {
                return false;
            }
            if(fullSpell != _r.fullSpell && (fullSpell == null || _r.fullSpell == null || !fullSpell.equals(_r.fullSpell)))
            {
                return false;
            }
            if(shortSpell != _r.shortSpell && (shortSpell == null || _r.shortSpell == null || !shortSpell.equals(_r.shortSpell)))
            {
                return false;
            }
            if(icon != _r.icon && (icon == null || _r.icon == null || !icon.equals(_r.icon)))
            {
                return false;
            }
            // Enums go through the same null-safe pattern, although for enum constants the
            // reference check alone decides.
            if(sex != _r.sex && (sex == null || _r.sex == null || !sex.equals(_r.sex)))
            {
                return false;
            }
            if(state != _r.state && (state == null || _r.state == null || !state.equals(_r.state)))
            {
                return false;
            }
            if(role != _r.role)
            {
                return false;
            }
            if(lastUpdate != _r.lastUpdate)
            {
                return false;
            }
            // ext is compared with Map.equals, so two maps holding the same entries are equal even
            // if they are different objects or different map classes.
            if(ext != _r.ext && (ext == null || _r.ext == null || !ext.equals(_r.ext)))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Mixes 5381, the type id and all thirteen fields in the same order equals compares them, so
     * equal members hash alike.
     */
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GroupUser6");
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, departmentID);
        __h = IceInternal.HashUtil.hashAdd(__h, userName);
        __h = IceInternal.HashUtil.hashAdd(__h, userNameEN);
        __h = IceInternal.HashUtil.hashAdd(__h, userNameTC);
        __h = IceInternal.HashUtil.hashAdd(__h, fullSpell);
        __h = IceInternal.HashUtil.hashAdd(__h, shortSpell);
        __h = IceInternal.HashUtil.hashAdd(__h, icon);
        __h = IceInternal.HashUtil.hashAdd(__h, sex);
        __h = IceInternal.HashUtil.hashAdd(__h, state);
        __h = IceInternal.HashUtil.hashAdd(__h, role);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    /**
     * Shallow copy: the clone shares the same ext map with the original, so editing its entries
     * through one object changes what the other sees.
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
            // Cannot be reached, because the class implements Cloneable.
            assert false; // impossible
        }
        return o;
    }

    /**
     * Writes in declaration order, with role and lastUpdate after the enums and ext last; sex and
     * state must be non-null, since their writers are called on them.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(userID);
        __os.writeInt(departmentID);
        __os.writeString(userName);
        __os.writeString(userNameEN);
        __os.writeString(userNameTC);
        __os.writeString(fullSpell);
        __os.writeString(shortSpell);
        __os.writeString(icon);
        sex.__write(__os);
        state.__write(__os);
        __os.writeInt(role);
        __os.writeLong(lastUpdate);
        ExtMapHelper.write(__os, ext);
    }

    /**
     * Reads back in exactly the order __write used; any mismatch shifts every following field to
     * the wrong value.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        userID = __is.readInt();
        departmentID = __is.readInt();
        userName = __is.readString();
        userNameEN = __is.readString();
        userNameTC = __is.readString();
        fullSpell = __is.readString();
        shortSpell = __is.readString();
        icon = __is.readString();
        sex = EUserSex.__read(__is);
        state = EState.__read(__is);
        role = __is.readInt();
        lastUpdate = __is.readLong();
        ext = ExtMapHelper.read(__is);
    }

     /**
      * Java serialization version id for this class; changing it breaks reading of earlier
      * serialized copies.
      */
     public static final long serialVersionUID = 1485511486L;
}
