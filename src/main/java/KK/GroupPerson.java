/*
 * Carries one group person's profile as an Ice struct. Constructors fill the fields, equals and
 * hashCode compare all of them by value, and clone makes a shallow copy. __write and __read move
 * the fields to and from an Ice stream in one fixed order. The two stream methods must stay in
 * step, since the reader recovers each value purely by its position.
 */
package KK;

/**
 * 群中的人员的信息<br/>
@see EUserSex
@see EState
**/
public class GroupPerson implements Cloneable, java.io.Serializable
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
     * 最后更新时间
     **/
    public long lastUpdate;

    /**
     * The enum fields get non-null defaults here, because __write calls methods on sex and state
     * and needs both to be set.
     */
    public GroupPerson()
    {
        this.sex = EUserSex.Male;
        this.state = EState.Valid;
    }

    /**
     * Stores every argument as given, with no checks; passing null for sex or state leaves an
     * object that __write cannot encode.
     */
    public GroupPerson(int userID, int departmentID, String userName, String userNameEN, String userNameTC, String fullSpell, String shortSpell, String icon, EUserSex sex, EState state, long lastUpdate)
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
        this.lastUpdate = lastUpdate;
    }

    /**
     * True only for another GroupPerson whose eleven fields all match; any other type, including
     * null, falls through to false.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GroupPerson _r = null;
        if(rhs instanceof GroupPerson)
        {
            _r = (GroupPerson)rhs;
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
            // A reference field counts as equal when both sides are the same reference (both null
            // included) or both are non-null and equals holds; for example, null against "a" gives
            // false.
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
            if(sex != _r.sex && (sex == null || _r.sex == null || !sex.equals(_r.sex)))
            {
                return false;
            }
            if(state != _r.state && (state == null || _r.state == null || !state.equals(_r.state)))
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
     * Starts from 5381, then mixes in the type id string and every field that equals compares, in
     * the same order, so equal objects get equal hashes.
     */
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GroupPerson");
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
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        return __h;
    }

    /**
     * Object.clone makes a shallow copy, so the new object shares the same String and enum
     * references as the original.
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
     * Writes the fields in declaration order; sex and state are encoded by their own enum writers
     * and must not be null at this point.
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
        __os.writeLong(lastUpdate);
    }

    /**
     * Reads the fields back in exactly the order __write used; reordering either method, or adding
     * a field to only one of them, misaligns every later value.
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
        lastUpdate = __is.readLong();
    }

     /**
      * Java serialization version id; changing it makes previously serialized GroupPerson objects
      * fail to deserialize.
      */
     public static final long serialVersionUID = -1569606703L;
}
