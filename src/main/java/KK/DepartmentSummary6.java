/*
 * Holds an extended department record. It starts with the same fourteen fields as
 * DepartmentSummary, in the same order, then adds catId, address, departmentType, level and a
 * string-to-string ext map. Instances are compared, hashed, shallow-copied and marshalled through
 * an Ice BasicStream, and __write and __read share one fixed field order. The first fourteen
 * writes are the same calls DepartmentSummary makes, so that part of the encoding is identical,
 * but the reader still has to know which of the two types to expect. equals and hashCode cover all
 * nineteen fields.
 */
package KK;

public class DepartmentSummary6 implements Cloneable, java.io.Serializable
{
    /**
     * Only the three enum fields get defaults. catId, address and ext stay null, and
     * departmentType and level stay zero.
     */
    public DepartmentSummary6()
    {
        this.virutualFlag = KK.EVirtualFlag.RealDepartment;
        this.childInherit = KK.EState.Valid;
        this.state = KK.EState.Valid;
    }

    /**
     * Keeps the caller's ext map itself rather than a copy, so later changes made through that map
     * are visible in this object.
     */
    public DepartmentSummary6(int departmentID, String departmentName, String departmentNameTC, String eName, int parentID, int sortID, KK.EVirtualFlag virutualFlag, int realID, KK.EState childInherit, KK.EState state, String departmentConfig, String layerID, long lastUpdate, int userNum, String catId, String address, int departmentType, int level, java.util.Map<String, String> ext)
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
        this.catId = catId;
        this.address = address;
        this.departmentType = departmentType;
        this.level = level;
        this.ext = ext;
    }

    /**
     * Uses the same null-safe comparison that stops at the first mismatch. A DepartmentSummary
     * with identical shared fields is never equal to this type, because DepartmentSummary is not a
     * DepartmentSummary6 and the instanceof test fails.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        DepartmentSummary6 _r = null;
        if(rhs instanceof DepartmentSummary6)
        {
            _r = (DepartmentSummary6)rhs;
        }

        if(_r != null)
        {
            if(departmentID != _r.departmentID)
            {
                return false;
            }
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
            if(catId != _r.catId && (catId == null || _r.catId == null || !catId.equals(_r.catId)))
            {
                return false;
            }
            if(address != _r.address && (address == null || _r.address == null || !address.equals(_r.address)))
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
            // ext is compared with Map.equals. Two maps with the same key-value pairs therefore
            // match whatever their implementation class or insertion order.
            if(ext != _r.ext && (ext == null || _r.ext == null || !ext.equals(_r.ext)))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        // Mixes in a different type id string than DepartmentSummary does. The two types therefore
        // start from different data even when their leading fields match.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::DepartmentSummary6");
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
        __h = IceInternal.HashUtil.hashAdd(__h, catId);
        __h = IceInternal.HashUtil.hashAdd(__h, address);
        __h = IceInternal.HashUtil.hashAdd(__h, departmentType);
        __h = IceInternal.HashUtil.hashAdd(__h, level);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    /**
     * Makes a shallow copy: the clone and the original share one ext map, so an entry put through
     * either object is seen by both. The catch is only there for the checked exception, since
     * Cloneable is implemented.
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
     * Writes fields one to fourteen exactly as DepartmentSummary.__write does, then the five added
     * fields. __read mirrors this order, and any change to the sequence has to be made in both
     * methods.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(departmentID);
        __os.writeString(departmentName);
        __os.writeString(departmentNameTC);
        __os.writeString(eName);
        __os.writeInt(parentID);
        __os.writeInt(sortID);
        // virutualFlag, childInherit and state write themselves, so they must be non-null here.
        virutualFlag.__write(__os);
        __os.writeInt(realID);
        childInherit.__write(__os);
        state.__write(__os);
        __os.writeString(departmentConfig);
        __os.writeString(layerID);
        __os.writeLong(lastUpdate);
        __os.writeInt(userNum);
        __os.writeString(catId);
        __os.writeString(address);
        __os.writeInt(departmentType);
        __os.writeInt(level);
        // ext is encoded by ExtMapHelper. Reading it back needs ExtMapHelper.read at this same
        // last position.
        KK.ExtMapHelper.write(__os, ext);
    }

    /**
     * Rebuilds all nineteen fields in __write's order. ext is replaced by the map that
     * ExtMapHelper.read returns; the existing map is not filled.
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
        catId = __is.readString();
        address = __is.readString();
        departmentType = __is.readInt();
        level = __is.readInt();
        ext = KK.ExtMapHelper.read(__is);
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
     * 所属集团ID
     **/
    public String catId;

    /**
     * 部门地址
     **/
    public String address;

    /**
     * 部门类型
     **/
    public int departmentType;

    /**
     * 部门层级
     **/
    public int level;

    /**
     *   扩展信息
     **/
    public java.util.Map<String, String> ext;

    /**
     * Java serialization checks this number against the one in a serialized stream and refuses the
     * stream on a mismatch.
     */
    public static final long serialVersionUID = -2116677139L;
}
