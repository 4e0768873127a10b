/*
 * Holds one user's profile as a mutable value with public fields, and moves it to and from an Ice
 * stream. equals compares all fourteen fields. Strings and the sex enum count as equal when both
 * are the same reference, both null included, or when equals says so. hashCode folds in the same
 * fields, so objects that are equal also hash alike. __write and __read must handle the fields in
 * the same order, because __read takes values back purely by position.
 */
package KK;

public class UserDetail implements Cloneable, java.io.Serializable
{
    public int userID;

    public String fullSpell;

    public String shortSpell;

    public String source;

    public String sourceID;

    public String email;

    public String phone;

    public String telephone;

    /**
     * Starts as Male, so a default-constructed instance still has a sex to write. __write calls a
     * method on this field, so it must be non-null when writing.
     */
    public EUserSex sex = EUserSex.Male;

    public String position;

    public String shortNo;

    public String region;

    public long birthday;

    public int userLevel;

    /**
     * Leaves every field at its Java default except sex, for the caller or __read to fill in.
     */
    public UserDetail()
    {
    }

    /**
     * Stores each argument as given, with no checks. sex must still be non-null before __write is
     * called.
     */
    public UserDetail(int userID, String fullSpell, String shortSpell, String source, String sourceID, String email, String phone, String telephone, EUserSex sex, String position, String shortNo, String region, long birthday, int userLevel)
    {
        this.userID = userID;
        this.fullSpell = fullSpell;
        this.shortSpell = shortSpell;
        this.source = source;
        this.sourceID = sourceID;
        this.email = email;
        this.phone = phone;
        this.telephone = telephone;
        this.sex = sex;
        this.position = position;
        this.shortNo = shortNo;
        this.region = region;
        this.birthday = birthday;
        this.userLevel = userLevel;
    }

    /**
     * Returns true for the same instance. Otherwise rhs must be a UserDetail whose fields all
     * match; null or any other class gives false.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // Stays null when rhs is null or not a UserDetail, which sends control to the final return
        // false.
        UserDetail _r = null;
        if(rhs instanceof UserDetail)
        {
            _r = (UserDetail)rhs;
        }

        if(_r != null)
        {
            if(userID != _r.userID)
            {
                return false;
            }
            // Passes when both references are the same, both null included. A null on one side
            // only fails, and so does differing text. Example: fullSpell null against "abc"
            // returns false at this check.
            if(fullSpell != _r.fullSpell && (fullSpell == null || _r.fullSpell == null || !fullSpell.equals(_r.fullSpell)))
            {
                return false;
            }
            if(shortSpell != _r.shortSpell && (shortSpell == null || _r.shortSpell == null || !shortSpell.equals(_r.shortSpell)))
            {
                return false;
            }
            if(source != _r.source && (source == null || _r.source == null || !source.equals(_r.source)))
            {
                return false;
            }
            if(sourceID != _r.sourceID && (sourceID == null || _r.sourceID == null || !sourceID.equals(_r.sourceID)))
            {
                return false;
            }
            if(email != _r.email && (email == null || _r.email == null || !email.equals(_r.email)))
            {
                return false;
            }
            if(phone != _r.phone && (phone == null || _r.phone == null || !phone.equals(_r.phone)))
            {
                return false;
            }
            if(telephone != _r.telephone && (telephone == null || _r.telephone == null || !telephone.equals(_r.telephone)))
            {
                return false;
            }
            // For an enum, equals is identity, so this check only adds the same null handling the
            // string fields get.
            if(sex != _r.sex && (sex == null || _r.sex == null || !sex.equals(_r.sex)))
            {
                return false;
            }
            if(position != _r.position && (position == null || _r.position == null || !position.equals(_r.position)))
            {
                return false;
            }
            if(shortNo != _r.shortNo && (shortNo == null || _r.shortNo == null || !shortNo.equals(_r.shortNo)))
            {
                return false;
            }
            if(region != _r.region && (region == null || _r.region == null || !region.equals(_r.region)))
            {
                return false;
            }
            // Primitive compare: birthday and userLevel must match exactly.
            if(birthday != _r.birthday)
            {
                return false;
            }
            if(userLevel != _r.userLevel)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Starts from a fixed seed and mixes in the type-id string, then every field that equals
     * compares, in declaration order. The fields are public and mutable, so an instance used as a
     * hash key must not change while it is stored.
     */
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::UserDetail");
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, fullSpell);
        __h = IceInternal.HashUtil.hashAdd(__h, shortSpell);
        __h = IceInternal.HashUtil.hashAdd(__h, source);
        __h = IceInternal.HashUtil.hashAdd(__h, sourceID);
        __h = IceInternal.HashUtil.hashAdd(__h, email);
        __h = IceInternal.HashUtil.hashAdd(__h, phone);
        __h = IceInternal.HashUtil.hashAdd(__h, telephone);
        __h = IceInternal.HashUtil.hashAdd(__h, sex);
        __h = IceInternal.HashUtil.hashAdd(__h, position);
        __h = IceInternal.HashUtil.hashAdd(__h, shortNo);
        __h = IceInternal.HashUtil.hashAdd(__h, region);
        __h = IceInternal.HashUtil.hashAdd(__h, birthday);
        __h = IceInternal.HashUtil.hashAdd(__h, userLevel);
        return __h;
    }

    /**
     * Returns a shallow copy through Object.clone: the fields are copied, but the String and enum
     * objects are shared. Sharing is harmless here because both kinds are immutable.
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
            // Unreachable, because the class implements Cloneable, so super.clone cannot throw.
            assert false; // impossible
        }
        return o;
    }

    /**
     * Writes the fields in declaration order. __read must read them back in exactly this order and
     * with the same types, or every later value is decoded from the wrong bytes.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(userID);
        __os.writeString(fullSpell);
        __os.writeString(shortSpell);
        __os.writeString(source);
        __os.writeString(sourceID);
        __os.writeString(email);
        __os.writeString(phone);
        __os.writeString(telephone);
        // Delegates to EUserSex so the enum uses its own encoding. A null sex throws
        // NullPointerException here.
        sex.__write(__os);
        __os.writeString(position);
        __os.writeString(shortNo);
        __os.writeString(region);
        __os.writeLong(birthday);
        __os.writeInt(userLevel);
    }

    /**
     * Overwrites every field from the stream in the order __write uses. sex is decoded through
     * EUserSex.__read.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        userID = __is.readInt();
        fullSpell = __is.readString();
        shortSpell = __is.readString();
        source = __is.readString();
        sourceID = __is.readString();
        email = __is.readString();
        phone = __is.readString();
        telephone = __is.readString();
        sex = EUserSex.__read(__is);
        position = __is.readString();
        shortNo = __is.readString();
        region = __is.readString();
        birthday = __is.readLong();
        userLevel = __is.readInt();
    }

    public static final long serialVersionUID = 458505933L;
}
