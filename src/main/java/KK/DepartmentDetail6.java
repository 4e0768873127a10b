/*
 * Holds one record of twenty-one public fields and gives it value semantics and an Ice stream
 * encoding. equals and hashCode visit the same fields in the same order, so records that compare
 * equal also hash alike. clone makes a shallow copy. __write and __read move the fields through an
 * IceInternal.BasicStream in one fixed order, so each must mirror the other. The no-argument
 * constructor fills the EVirtualFlag and EState fields because __write calls methods on those
 * fields.
 */
package KK;

/**
 * Implementing Cloneable lets the super.clone call in clone succeed. Implementing
 * java.io.Serializable lets Java serialization carry the record alongside the Ice stream form.
 */
public class DepartmentDetail6 implements Cloneable, java.io.Serializable
    {
        public int departmentID;
    
        public String departmentName;
    
        public String departmentNameTC;
    
        public String eName;
    
        public int parentID;
    
        public int sortID;
    
        /**
         * Must be non-null before __write runs, because __write calls virutualFlag.__write
         * directly. The no-argument constructor sets it to RealDepartment.
         */
        public EVirtualFlag virutualFlag;
    
        public int realID;
    
        /**
         * Like state below, this field is encoded through EState and must be non-null when __write
         * runs. Both fields start as Valid in the no-argument constructor.
         */
        public EState childInherit;
    
        public EState state;
    
        public String departmentConfig;
    
        public String layerID;
    
        public long lastUpdate;
    
        public String departmentDesc;
    
        public String address;
    
        public String portalCode;
    
        public String fax;
    
        public String catId;
    
        public int departmentType;
    
        public int level;
    
        /**
         * Compared with Map.equals, so two maps holding the same entries match whatever their map
         * class. It is encoded through ExtMapHelper, and both the full constructor and clone share
         * the instance rather than copy it.
         */
        public java.util.Map<java.lang.String, java.lang.String> ext;
    
        /**
         * Leaves every int and lastUpdate at 0 and every String and ext at null. Only the three
         * enum-typed fields get non-null starting values.
         */
        public DepartmentDetail6()
        {
            this.virutualFlag = KK.EVirtualFlag.RealDepartment;
            this.childInherit = KK.EState.Valid;
            this.state = KK.EState.Valid;
        }
    
        /**
         * Stores each argument as given, with no checks. A null virutualFlag, childInherit or
         * state makes a later __write throw NullPointerException. The ext map is kept by
         * reference, so later changes made through the caller's map show up in this record.
         */
        public DepartmentDetail6(int departmentID, String departmentName, String departmentNameTC, String eName, int parentID, int sortID, KK.EVirtualFlag virutualFlag, int realID, KK.EState childInherit, KK.EState state, String departmentConfig, String layerID, long lastUpdate, String departmentDesc, String address, String portalCode, String fax, String catId, int departmentType, int level, java.util.Map<java.lang.String, java.lang.String> ext)
        {
            this.departmentID = departmentID;
            this.departmentName = departmentName;
            this.departmentNameTC = departmentNameTC;
            this.eName = eName;
            this.parentID = parentID;
            this.sortID = sortID;
            this.virutualFlag = virutualFlag;
            this.realID = realID;
            this.childInherit = childInherit;
            this.state = state;
            this.departmentConfig = departmentConfig;
            this.layerID = layerID;
            this.lastUpdate = lastUpdate;
            this.departmentDesc = departmentDesc;
            this.address = address;
            this.portalCode = portalCode;
            this.fax = fax;
            this.catId = catId;
            this.departmentType = departmentType;
            this.level = level;
            this.ext = ext;
        }
    
        /**
         * Returns true at once for the same reference. Otherwise it compares field by field in
         * declaration order and returns false at the first mismatch.
         */
        public boolean
        equals(java.lang.Object rhs)
        {
            if(this == rhs)
            {
                return true;
            }
            DepartmentDetail6 _r = null;
            // instanceof is false for null, so a null argument falls through to the final return
            // false. Instances of subclasses pass this test.
            if(rhs instanceof DepartmentDetail6)
            {
                _r = (DepartmentDetail6)rhs;
            }
    
            if(_r != null)
            {
                if(departmentID != _r.departmentID)
                {
                    return false;
                }
                // Every reference field follows this rule: the values match if both are the same
                // reference (including both null), or if both are non-null and equals agrees. For
                // example, null against null matches, but null against "A" is a mismatch.
                if(departmentName != _r.departmentName && (departmentName == null || _r.departmentName == null || !departmentName.equals(_r.departmentName)))
                {
                    return false;
                }
                if(departmentNameTC != _r.departmentNameTC && (departmentNameTC == null || _r.departmentNameTC == null || !departmentNameTC.equals(_r.departmentNameTC)))
                {
                    return false;
                }
                if(eName != _r.eName && (eName == null || _r.eName == null || !eName.equals(_r.eName)))
                {
                    return false;
                }
                if(parentID != _r.parentID)
                {
                    return false;
                }
                if(sortID != _r.sortID)
                {
                    return false;
                }
                if(virutualFlag != _r.virutualFlag && (virutualFlag == null || _r.virutualFlag == null || !virutualFlag.equals(_r.virutualFlag)))
                {
                    return false;
                }
                if(realID != _r.realID)
                {
                    return false;
                }
                if(childInherit != _r.childInherit && (childInherit == null || _r.childInherit == null || !childInherit.equals(_r.childInherit)))
                {
                    return false;
                }
                if(state != _r.state && (state == null || _r.state == null || !state.equals(_r.state)))
                {
                    return false;
                }
                if(departmentConfig != _r.departmentConfig && (departmentConfig == null || _r.departmentConfig == null || !departmentConfig.equals(_r.departmentConfig)))
                {
                    return false;
                }
                if(layerID != _r.layerID && (layerID == null || _r.layerID == null || !layerID.equals(_r.layerID)))
                {
                    return false;
                }
                if(lastUpdate != _r.lastUpdate)
                {
                    return false;
                }
                if(departmentDesc != _r.departmentDesc && (departmentDesc == null || _r.departmentDesc == null || !departmentDesc.equals(_r.departmentDesc)))
                {
                    return false;
                }
                if(address != _r.address && (address == null || _r.address == null || !address.equals(_r.address)))
                {
                    return false;
                }
                if(portalCode != _r.portalCode && (portalCode == null || _r.portalCode == null || !portalCode.equals(_r.portalCode)))
                {
                    return false;
                }
                if(fax != _r.fax && (fax == null || _r.fax == null || !fax.equals(_r.fax)))
                {
                    return false;
                }
                if(catId != _r.catId && (catId == null || _r.catId == null || !catId.equals(_r.catId)))
                {
                    return false;
                }
                if(departmentType != _r.departmentType)
                {
                    return false;
                }
                if(level != _r.level)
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
         * Starts at 5381, folds in the type id string, then folds in every field that equals
         * checks, in the same order. Because hashCode covers the same fields as equals, equal
         * records produce equal hashes.
         */
        public int
        hashCode()
        {
            int __h = 5381;
            __h = IceInternal.HashUtil.hashAdd(__h, "::KK::DepartmentDetail6");
            __h = IceInternal.HashUtil.hashAdd(__h, departmentID);
            __h = IceInternal.HashUtil.hashAdd(__h, departmentName);
            __h = IceInternal.HashUtil.hashAdd(__h, departmentNameTC);
            __h = IceInternal.HashUtil.hashAdd(__h, eName);
            __h = IceInternal.HashUtil.hashAdd(__h, parentID);
            __h = IceInternal.HashUtil.hashAdd(__h, sortID);
            __h = IceInternal.HashUtil.hashAdd(__h, virutualFlag);
            __h = IceInternal.HashUtil.hashAdd(__h, realID);
            __h = IceInternal.HashUtil.hashAdd(__h, childInherit);
            __h = IceInternal.HashUtil.hashAdd(__h, state);
            __h = IceInternal.HashUtil.hashAdd(__h, departmentConfig);
            __h = IceInternal.HashUtil.hashAdd(__h, layerID);
            __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
            __h = IceInternal.HashUtil.hashAdd(__h, departmentDesc);
            __h = IceInternal.HashUtil.hashAdd(__h, address);
            __h = IceInternal.HashUtil.hashAdd(__h, portalCode);
            __h = IceInternal.HashUtil.hashAdd(__h, fax);
            __h = IceInternal.HashUtil.hashAdd(__h, catId);
            __h = IceInternal.HashUtil.hashAdd(__h, departmentType);
            __h = IceInternal.HashUtil.hashAdd(__h, level);
            __h = IceInternal.HashUtil.hashAdd(__h, ext);
            return __h;
        }
    
        /**
         * Object.clone copies field values only. The copy therefore holds the same ext map
         * instance as the original, and putting an entry into one record's map is visible from the
         * other.
         */
        public java.lang.Object
        clone()
        {
            java.lang.Object o = null;
            try
            {
                // Succeeds because the class implements Cloneable, so the catch below is not
                // expected to run.
                o = super.clone();
            }
            catch(CloneNotSupportedException ex)
            {
                assert false; // impossible
            }
            return o;
        }
    
        /**
         * Writes the fields in declaration order: ints with writeInt, strings with writeString,
         * lastUpdate with writeLong, the enum-typed fields through their own __write, and ext
         * through ExtMapHelper. This sequence is the whole layout, since no field names go on the
         * stream, so __read and any other reader of these bytes must consume exactly this order.
         */
        public void
        __write(IceInternal.BasicStream __os)
        {
            __os.writeInt(departmentID);
            __os.writeString(departmentName);
            __os.writeString(departmentNameTC);
            __os.writeString(eName);
            __os.writeInt(parentID);
            __os.writeInt(sortID);
            // Called on the field itself, so a null virutualFlag throws NullPointerException. By
            // then departmentID through sortID are already in the stream.
            virutualFlag.__write(__os);
            __os.writeInt(realID);
            childInherit.__write(__os);
            state.__write(__os);
            __os.writeString(departmentConfig);
            __os.writeString(layerID);
            __os.writeLong(lastUpdate);
            __os.writeString(departmentDesc);
            __os.writeString(address);
            __os.writeString(portalCode);
            __os.writeString(fax);
            __os.writeString(catId);
            __os.writeInt(departmentType);
            __os.writeInt(level);
            KK.ExtMapHelper.write(__os, ext);
        }
    
        /**
         * Overwrites every field in the same order __write produced them. Reading one item out of
         * place shifts all later fields. For example, swapping the parentID and sortID reads would
         * silently exchange their values, since both are ints.
         */
        public void
        __read(IceInternal.BasicStream __is)
        {
            departmentID = __is.readInt();
            departmentName = __is.readString();
            departmentNameTC = __is.readString();
            eName = __is.readString();
            parentID = __is.readInt();
            sortID = __is.readInt();
            // Enum-typed fields are decoded by the static __read of their type, and the returned
            // object replaces the current value.
            virutualFlag = KK.EVirtualFlag.__read(__is);
            realID = __is.readInt();
            childInherit = KK.EState.__read(__is);
            state = KK.EState.__read(__is);
            departmentConfig = __is.readString();
            layerID = __is.readString();
            lastUpdate = __is.readLong();
            departmentDesc = __is.readString();
            address = __is.readString();
            portalCode = __is.readString();
            fax = __is.readString();
            catId = __is.readString();
            departmentType = __is.readInt();
            level = __is.readInt();
            // The field is replaced with the map ExtMapHelper.read returns. Any map held before,
            // including one shared with a clone, is left untouched.
            ext = KK.ExtMapHelper.read(__is);
        }
    
        /**
         * Version stamp for java.io.Serializable. Changing it makes Java deserialization reject
         * data serialized under the old value. It plays no part in __write or __read.
         */
        static public final long serialVersionUID = 2012594436L;
    }
