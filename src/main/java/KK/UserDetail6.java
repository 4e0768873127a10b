/*
 * Holds an extended user profile and moves it to and from an Ice stream. It has the UserDetail
 * fields plus two extra position strings and an ext string map. equals compares strings and the
 * enum null-aware, and compares the map with Map.equals. hashCode mixes in the same seventeen
 * fields, so equal objects hash alike. __write and __read share one fixed field order. clone is
 * shallow, so a copy and its original share the ext map.
 */
package KK;

public class UserDetail6 implements Cloneable, java.io.Serializable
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
     * Starts as Male so a default instance can still be written. __write dereferences it, so it
     * must be non-null when writing.
     */
    public EUserSex sex = EUserSex.Male;

    public String position;

    public String positionEn;

    public String positionDesc;

    public String shortNo;

    public String region;

    public long birthday;

    public int userLevel;

    /**
     * Extra string key/value pairs. equals treats two null maps as equal, but null against an
     * empty map as different.
     */
    public java.util.Map<String, String> ext;

    /**
     * Leaves every field at its Java default except sex, for the caller or __read to fill in.
     */
    public UserDetail6()
    {
    }

    /**
     * Keeps the caller's ext map itself, not a copy, so later changes to that map show through
     * this object and change its hashCode.
     */
    public UserDetail6(int userID, String fullSpell, String shortSpell, String source, String sourceID, String email, String phone, String telephone, EUserSex sex, String position, String positionEn, String positionDesc, String shortNo, String region, long birthday, int userLevel, java.util.Map<String, String> ext)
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
        this.positionEn = positionEn;
        this.positionDesc = positionDesc;
        this.shortNo = shortNo;
        this.region = region;
        this.birthday = birthday;
        this.userLevel = userLevel;
        this.ext = ext;
    }

    /**
     * Returns true for the same instance. Otherwise rhs must be a UserDetail6 with every field
     * matching; null, or a UserDetail that is not a UserDetail6, gives false.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // Remains null for null or for a type that is not a UserDetail6, which sends control to
        // the final return false.
        UserDetail6 _r = null;
        if(rhs instanceof UserDetail6)
        {
            _r = (UserDetail6)rhs;
        }

        if(_r != null)
        {
            if(userID != _r.userID)
            {
                return false;
            }
            // Same reference, both null included, passes. A single null fails, and so does unequal
            // text. Example: "abc" against a separate "abc" object passes through equals.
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
            // Enum equals is identity; the wrapper only adds the shared null handling.
            if(sex != _r.sex && (sex == null || _r.sex == null || !sex.equals(_r.sex)))
            {
                return false;
            }
            if(position != _r.position && (position == null || _r.position == null || !position.equals(_r.position)))
            {
                return false;
            }
            if(positionEn != _r.positionEn && (positionEn == null || _r.positionEn == null || !positionEn.equals(_r.positionEn)))
            {
                return false;
            }
            if(positionDesc != _r.positionDesc && (positionDesc == null || _r.positionDesc == null || !positionDesc.equals(_r.positionDesc)))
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
            if(birthday != _r.birthday)
            {
                return false;
            }
            if(userLevel != _r.userLevel)
            {
                return false;
            }
            // Map.equals compares entries regardless of insertion order, so a map built as a=1,
            // b=2 equals one built as b=2, a=1.
            if(ext != _r.ext && (ext == null || _r.ext == null || !ext.equals(_r.ext)))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Seeds with a fixed value and the type-id string, then adds all seventeen fields in
     * declaration order. Mutating ext while this object sits in a hash set or map key changes its
     * hash.
     */
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::UserDetail6");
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
        __h = IceInternal.HashUtil.hashAdd(__h, positionEn);
        __h = IceInternal.HashUtil.hashAdd(__h, positionDesc);
        __h = IceInternal.HashUtil.hashAdd(__h, shortNo);
        __h = IceInternal.HashUtil.hashAdd(__h, region);
        __h = IceInternal.HashUtil.hashAdd(__h, birthday);
        __h = IceInternal.HashUtil.hashAdd(__h, userLevel);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    /**
     * Shallow copy through Object.clone: the ext map is shared, so a put on the copy's map also
     * shows in the original.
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
            // Unreachable, because the class implements Cloneable.
            assert false; // impossible
        }
        return o;
    }

    /**
     * Fixes the encoding order. positionEn and positionDesc sit between position and shortNo, and
     * ext comes last. The layout therefore differs from UserDetail, and neither class can read the
     * other's bytes.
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
        // Encoded by EUserSex itself. A null sex throws NullPointerException at this point.
        sex.__write(__os);
        __os.writeString(position);
        __os.writeString(positionEn);
        __os.writeString(positionDesc);
        __os.writeString(shortNo);
        __os.writeString(region);
        __os.writeLong(birthday);
        __os.writeInt(userLevel);
        // Written last through ExtMapHelper, which __read mirrors as its final step.
        ExtMapHelper.write(__os, ext);
    }

    /**
     * Reads every field back in the order __write emits them, replacing the current values, ext
     * included.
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
        positionEn = __is.readString();
        positionDesc = __is.readString();
        shortNo = __is.readString();
        region = __is.readString();
        birthday = __is.readLong();
        userLevel = __is.readInt();
        ext = ExtMapHelper.read(__is);
    }

    public static final long serialVersionUID = -1706196209L;
}
