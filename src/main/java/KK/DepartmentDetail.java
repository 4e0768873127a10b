/*
 * Describes one department through seventeen fields: ids, names in several forms, parent and sort
 * positions, a virtual flag with realID, two EState values, config and layer strings, a long
 * lastUpdate and description and contact text. The no-argument constructor gives the three enum
 * fields defaults because __write calls __write on each of them directly. __write and __read
 * traverse all seventeen fields in one fixed order. equals checks the same seventeen, using
 * null-aware comparison for strings and enums, and hashCode folds them in the same way.
 */
package KK;

public class DepartmentDetail implements Cloneable, java.io.Serializable
{
    public int departmentID;

    public String departmentName;

    public String departmentNameTC;

    public String eName;

    public int parentID;

    public int sortID;

    /**
     * Defaults to EVirtualFlag.RealDepartment. __write dereferences it, so it must not be null
     * when the object is written.
     */
    public EVirtualFlag virutualFlag;

    public int realID;

    /**
     * childInherit and state both default to EState.Valid in the no-argument constructor.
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

    public DepartmentDetail()
    {
        // The enum fields start non-null so a default-built detail can go through __write. The
        // strings stay null and the ints stay 0.
        this.virutualFlag = EVirtualFlag.RealDepartment;
        this.childInherit = EState.Valid;
        this.state = EState.Valid;
    }

    public DepartmentDetail(int departmentID, String departmentName, String departmentNameTC, String eName,
                            int parentID, int sortID, EVirtualFlag virutualFlag, int realID, EState childInherit,
                            EState state, String departmentConfig, String layerID, long lastUpdate,
                            String departmentDesc, String address, String portalCode, String fax)
    {
        // Values are stored without checks, so a null enum passed here leads to a
        // NullPointerException later in __write.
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
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        DepartmentDetail _r = null;
        if(rhs instanceof DepartmentDetail)
        {
            _r = (DepartmentDetail)rhs;
        }

        if(_r != null)
        {
            // Int and string checks run in declaration order, and the first field that differs
            // ends the comparison with false.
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
            // The same instance or two nulls pass; otherwise the value's own equals decides.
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

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        int __h = 5381;
        // The seventeen fields follow in declaration order, the same order equals uses, so equal
        // details fold identical values and get the same hash.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::DepartmentDetail");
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
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The copy shares the String and enum references with the original.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // Wire order is id, three names, parentID, sortID, flag, realID, childInherit, state,
        // config, layerID, lastUpdate, desc, address, portalCode, fax. __read mirrors it line for
        // line.
        __os.writeInt(departmentID);
        __os.writeString(departmentName);
        __os.writeString(departmentNameTC);
        __os.writeString(eName);
        __os.writeInt(parentID);
        __os.writeInt(sortID);
        // Each enum writes itself through its own __write, so a null value throws
        // NullPointerException here.
        virutualFlag.__write(__os);
        __os.writeInt(realID);
        childInherit.__write(__os);
        state.__write(__os);
        __os.writeString(departmentConfig);
        __os.writeString(layerID);
        // lastUpdate is the only long; it goes out with writeLong and comes back with readLong at
        // the same position.
        __os.writeLong(lastUpdate);
        __os.writeString(departmentDesc);
        __os.writeString(address);
        __os.writeString(portalCode);
        __os.writeString(fax);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        departmentID = __is.readInt();
        departmentName = __is.readString();
        departmentNameTC = __is.readString();
        eName = __is.readString();
        parentID = __is.readInt();
        sortID = __is.readInt();
        // The static EVirtualFlag.__read builds the value from the stream, replacing the
        // constructor default.
        virutualFlag = EVirtualFlag.__read(__is);
        realID = __is.readInt();
        // childInherit is read before state to match the write order; swapping the two would give
        // each field the other's value.
        childInherit = EState.__read(__is);
        state = EState.__read(__is);
        departmentConfig = __is.readString();
        layerID = __is.readString();
        lastUpdate = __is.readLong();
        departmentDesc = __is.readString();
        address = __is.readString();
        portalCode = __is.readString();
        fax = __is.readString();
    }

    /**
     * Applies only to Java serialization, not to the Ice stream format written above.
     */
    public static final long serialVersionUID = 727152522L;
}
