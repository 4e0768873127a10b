/*
 * Holds a fourteen-field record laid out like DepartmentMember, with positionEn added after
 * position and a String-to-String ext map at the end. It provides value semantics and an Ice
 * stream encoding. equals and hashCode cover the same fields in the same order. clone is shallow,
 * so the copy shares ext. __write and __read must mirror each other. The extra string after
 * position shifts every later field, so this type's encoding cannot be read by
 * DepartmentMember.__read or the reverse.
 */
package KK;

/**
 * Not a subclass of DepartmentMember, so equals between the two types is always false, even when
 * their shared fields match.
 */
public class DepartmentMember6 implements Cloneable, java.io.Serializable
    {
        public int departmentID;
    
        public int memberID;
    
        public EDeparmentMemberType memberType;
    
        public String memberName;
    
        public String memberNameEN;
    
        public String memberNameTC;
    
        public String icon;
    
        public String position;
    
        /**
         * Sits between position and state in equals, hashCode and both stream methods. Moving it
         * in only one of those places breaks their agreement.
         */
        public String positionEn;
    
        public EState state;
    
        public boolean isDefault;
    
        public int sortID;
    
        public long lastUpdate;
    
        /**
         * Compared with Map.equals, so the same entries match whatever the map class. It is
         * encoded by ExtMapHelper, and the full constructor and clone share this instance rather
         * than copy it.
         */
        public java.util.Map<java.lang.String, java.lang.String> ext;
    
        /**
         * Every String and ext start as null, the numbers start at 0, and isDefault starts as
         * false. Only memberType and state are made non-null, because __write dereferences both.
         */
        public DepartmentMember6()
        {
            this.memberType = KK.EDeparmentMemberType.MemberUser;
            this.state = KK.EState.Valid;
        }
    
        /**
         * Assigns each argument without checks. The ext map is kept by reference, so the caller
         * and this record see the same map. A null memberType or state will fail later in __write.
         */
        public DepartmentMember6(int departmentID, int memberID, KK.EDeparmentMemberType memberType, String memberName, String memberNameEN, String memberNameTC, String icon, String position, String positionEn, KK.EState state, boolean isDefault, int sortID, long lastUpdate, java.util.Map<java.lang.String, java.lang.String> ext)
        {
            this.departmentID = departmentID;
            this.memberID = memberID;
            this.memberType = memberType;
            this.memberName = memberName;
            this.memberNameEN = memberNameEN;
            this.memberNameTC = memberNameTC;
            this.icon = icon;
            this.position = position;
            this.positionEn = positionEn;
            this.state = state;
            this.isDefault = isDefault;
            this.sortID = sortID;
            this.lastUpdate = lastUpdate;
            this.ext = ext;
        }
    
        /**
         * Returns true for the same reference. Otherwise the argument must pass instanceof and
         * then match on all fourteen fields, checked in order with an early false at the first
         * difference.
         */
        public boolean
        equals(java.lang.Object rhs)
        {
            if(this == rhs)
            {
                return true;
            }
            DepartmentMember6 _r = null;
            if(rhs instanceof DepartmentMember6)
            {
                _r = (DepartmentMember6)rhs;
            }
    
            if(_r != null)
            {
                if(departmentID != _r.departmentID)
                {
                    return false;
                }
                if(memberID != _r.memberID)
                {
                    return false;
                }
                // Same null-safe pattern as every reference field: the values match if they are
                // the same reference, including both null, or if both are non-null and equals
                // agrees.
                if(memberType != _r.memberType && (memberType == null || _r.memberType == null || !memberType.equals(_r.memberType)))
                {
                    return false;
                }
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
                if(position != _r.position && (position == null || _r.position == null || !position.equals(_r.position)))
                {
                    return false;
                }
                if(positionEn != _r.positionEn && (positionEn == null || _r.positionEn == null || !positionEn.equals(_r.positionEn)))
                {
                    return false;
                }
                if(state != _r.state && (state == null || _r.state == null || !state.equals(_r.state)))
                {
                    return false;
                }
                if(isDefault != _r.isDefault)
                {
                    return false;
                }
                if(sortID != _r.sortID)
                {
                    return false;
                }
                if(lastUpdate != _r.lastUpdate)
                {
                    return false;
                }
                // A null ext and an empty map do not match, because a null on only one side is a
                // mismatch.
                if(ext != _r.ext && (ext == null || _r.ext == null || !ext.equals(_r.ext)))
                {
                    return false;
                }
    
                return true;
            }
    
            return false;
        }
    
        /**
         * Seeds 5381, folds in the type id string, then folds in the fourteen fields equals
         * compares, in the same order, so equal records yield equal hashes.
         */
        public int
        hashCode()
        {
            int __h = 5381;
            __h = IceInternal.HashUtil.hashAdd(__h, "::KK::DepartmentMember6");
            __h = IceInternal.HashUtil.hashAdd(__h, departmentID);
            __h = IceInternal.HashUtil.hashAdd(__h, memberID);
            __h = IceInternal.HashUtil.hashAdd(__h, memberType);
            __h = IceInternal.HashUtil.hashAdd(__h, memberName);
            __h = IceInternal.HashUtil.hashAdd(__h, memberNameEN);
            __h = IceInternal.HashUtil.hashAdd(__h, memberNameTC);
            __h = IceInternal.HashUtil.hashAdd(__h, icon);
            __h = IceInternal.HashUtil.hashAdd(__h, position);
            __h = IceInternal.HashUtil.hashAdd(__h, positionEn);
            __h = IceInternal.HashUtil.hashAdd(__h, state);
            __h = IceInternal.HashUtil.hashAdd(__h, isDefault);
            __h = IceInternal.HashUtil.hashAdd(__h, sortID);
            __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
            __h = IceInternal.HashUtil.hashAdd(__h, ext);
            return __h;
        }
    
        /**
         * Shallow copy through Object.clone. The copy and the original point to the same ext map,
         * so an entry put through either record appears in both.
         */
        public java.lang.Object
        clone()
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
         * Writes the fourteen fields in declaration order with no names or tags. This order is the
         * wire layout, and __read must consume it exactly.
         */
        public void
        __write(IceInternal.BasicStream __os)
        {
            __os.writeInt(departmentID);
            __os.writeInt(memberID);
            // Called on the field itself, so a null memberType throws NullPointerException after
            // the two ints are already written.
            memberType.__write(__os);
            __os.writeString(memberName);
            __os.writeString(memberNameEN);
            __os.writeString(memberNameTC);
            __os.writeString(icon);
            __os.writeString(position);
            __os.writeString(positionEn);
            state.__write(__os);
            __os.writeBool(isDefault);
            __os.writeInt(sortID);
            __os.writeLong(lastUpdate);
            // ext is the last item on the stream, and ExtMapHelper controls how the map is laid
            // out.
            KK.ExtMapHelper.write(__os, ext);
        }
    
        /**
         * Overwrites the fields in the order __write emitted them. For example, reading positionEn
         * before position would swap the two strings with no error, because both use readString.
         */
        public void
        __read(IceInternal.BasicStream __is)
        {
            departmentID = __is.readInt();
            memberID = __is.readInt();
            memberType = KK.EDeparmentMemberType.__read(__is);
            memberName = __is.readString();
            memberNameEN = __is.readString();
            memberNameTC = __is.readString();
            icon = __is.readString();
            position = __is.readString();
            positionEn = __is.readString();
            state = KK.EState.__read(__is);
            isDefault = __is.readBool();
            sortID = __is.readInt();
            lastUpdate = __is.readLong();
            // ext is replaced by the map ExtMapHelper.read returns. A map shared with an earlier
            // clone is left unchanged.
            ext = KK.ExtMapHelper.read(__is);
        }
    
        /**
         * Java serialization compatibility stamp. A different value makes previously serialized
         * instances fail to load. It has no effect on __write or __read.
         */
        static public final long serialVersionUID = 202826749L;
    }
