/*
 * Holds one department record as public fields that can be compared, hashed, shallow-copied and
 * written to or read from an Ice BasicStream. __write and __read visit the same fourteen fields in
 * one fixed order with no tags, so the reader has to use exactly that order. equals and hashCode
 * cover the same fourteen fields. Callers either fill the fields directly after the no-argument
 * constructor or pass every value to the full constructor.
 */
package KK;

public class DepartmentSummary implements Cloneable, java.io.Serializable
{
    /**
     * Gives the three enum fields non-null defaults because __write calls methods on them. The
     * strings stay null and the numbers stay zero.
     */
    public DepartmentSummary()
    {
        this.virutualFlag = KK.EVirtualFlag.RealDepartment;
        this.childInherit = KK.EState.Valid;
        this.state = KK.EState.Valid;
    }

    /**
     * Stores each argument as given, with no checks. __write needs virutualFlag, childInherit and
     * state to be non-null, so callers must not pass null for them.
     */
    public DepartmentSummary(int departmentID, String departmentName, String departmentNameTC, String eName, int parentID, int sortID, KK.EVirtualFlag virutualFlag, int realID, KK.EState childInherit, KK.EState state, String departmentConfig, String layerID, long lastUpdate, int userNum)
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
        this.userNum = userNum;
    }

    /**
     * Returns true only for a DepartmentSummary, or a subclass, whose fields all match. A null rhs
     * or one of another type gives false. The checks return at the first field that differs.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        DepartmentSummary _r = null;
        if(rhs instanceof DepartmentSummary)
        {
            _r = (DepartmentSummary)rhs;
        }

        if(_r != null)
        {
            if(departmentID != _r.departmentID)
            {
                return false;
            }
            // Two references count as equal when they are the same reference, including both null,
            // or when both are non-null and equals() agrees. One null against one value never
            // matches. The same rule applies to every String and enum field below.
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
            if(userNum != _r.userNum)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        // Seeds the hash with 5381 and mixes in the type id string before the fields. It then adds
        // exactly the fields equals compares, in the same order.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::DepartmentSummary");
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
        __h = IceInternal.HashUtil.hashAdd(__h, userNum);
        return __h;
    }

    /**
     * Copies the field values into a new object through Object.clone, so the strings and enums are
     * shared rather than copied. The catch is only there for the checked exception, because the
     * class implements Cloneable.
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
     * The order of these writes is the wire layout. __read must read the same types in the same
     * sequence, so adding, removing or moving a field means changing both methods together.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(departmentID);
        __os.writeString(departmentName);
        __os.writeString(departmentNameTC);
        __os.writeString(eName);
        __os.writeInt(parentID);
        __os.writeInt(sortID);
        // Calls a method on virutualFlag, so it must be set. The default constructor sets it; the
        // full constructor takes whatever the caller passed.
        virutualFlag.__write(__os);
        __os.writeInt(realID);
        childInherit.__write(__os);
        state.__write(__os);
        __os.writeString(departmentConfig);
        __os.writeString(layerID);
        __os.writeLong(lastUpdate);
        __os.writeInt(userNum);
    }

    /**
     * Overwrites every field from the stream in __write's order. The three enum fields are rebuilt
     * by each enum type's own __read.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        departmentID = __is.readInt();
        departmentName = __is.readString();
        departmentNameTC = __is.readString();
        eName = __is.readString();
        parentID = __is.readInt();
        sortID = __is.readInt();
        virutualFlag = KK.EVirtualFlag.__read(__is);
        realID = __is.readInt();
        childInherit = KK.EState.__read(__is);
        state = KK.EState.__read(__is);
        departmentConfig = __is.readString();
        layerID = __is.readString();
        lastUpdate = __is.readLong();
        userNum = __is.readInt();
    }

    public int departmentID;

    public String departmentName;

    public String departmentNameTC;

    public String eName;

    public int parentID;

    public int sortID;

    public KK.EVirtualFlag virutualFlag;

    public int realID;

    public KK.EState childInherit;

    public KK.EState state;

    public String departmentConfig;

    public String layerID;

    public long lastUpdate;

    public int userNum;

    /**
     * Java serialization compares this number with the one stored in a serialized stream and
     * rejects the stream when they differ.
     */
    public static final long serialVersionUID = 1276204242L;
}
