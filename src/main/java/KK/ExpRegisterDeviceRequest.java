/*
 * Carries a device registration request as a plain value type: eleven public fields describing the
 * device, its operator, its client build and an activation code, plus the equality, hashing,
 * cloning and Ice stream marshaling a struct needs. __write and __read put the fields on an
 * IceInternal.BasicStream in one fixed order, and that order is the wire layout, so the two
 * methods must stay in step with each other and with the peer. equals and hashCode walk the same
 * fields, so requests that compare equal also hash alike. devType and osType must be non-null
 * whenever __write runs.
 */
package KK;

@SuppressWarnings("unchecked")
public class ExpRegisterDeviceRequest implements Cloneable, java.io.Serializable
{
     /** 设备MAC地址 **/
    public String macAddr;

     /** 机构ID **/
    public int corpID;

     /** 员工编号 **/
    public String staffNo;

     /** 当前客户端版本号 **/
    public String clientVersion;

     /** 设备类型 **/
    public EDeviceType devType;

     /** 操作系统 **/
    public EOSPlatform osType;

     /** 操作系统版本 **/
    public String osVersion;

     /** 设备品牌 **/
    public String deviceBrand;

     /** 设备品牌型号 **/
    public String brandModle;

     /** 分辨率 **/
    public String pixel;

     /** 激活码 **/
    public String activeCode;

    /**
     * Leaves every String field null and corpID at zero, but sets both enum fields so that a
     * freshly built request can reach __write without a NullPointerException from devType or
     * osType.
     */
    public ExpRegisterDeviceRequest()
    {
        this.devType = EDeviceType.PC;
        this.osType = EOSPlatform.Windows;
    }

    /**
     * Stores each argument as given, with no checks. Passing null for devType or osType makes a
     * later __write throw NullPointerException.
     */
    public ExpRegisterDeviceRequest(String macAddr, int corpID, String staffNo, String clientVersion, EDeviceType devType, EOSPlatform osType, String osVersion, String deviceBrand, String brandModle, String pixel, String activeCode)
    {
        this.macAddr = macAddr;
        this.corpID = corpID;
        this.staffNo = staffNo;
        this.clientVersion = clientVersion;
        this.devType = devType;
        this.osType = osType;
        this.osVersion = osVersion;
        this.deviceBrand = deviceBrand;
        this.brandModle = brandModle;
        this.pixel = pixel;
        this.activeCode = activeCode;
    }

    /**
     * Compares field by field in declaration order and returns false at the first mismatch. Any
     * argument that is not an ExpRegisterDeviceRequest, null included, leaves _r null and falls
     * through to false.
     */
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        ExpRegisterDeviceRequest _r = null;
        if(rhs instanceof ExpRegisterDeviceRequest)
        {
            _r = (ExpRegisterDeviceRequest)rhs;
        }

        if(_r != null)
        {
            // Null-safe test used for every reference field: the identity check treats two nulls,
            // or the same String object, as equal. A single null counts as unequal, and otherwise
            // String.equals decides.
            if(macAddr != _r.macAddr && (macAddr == null || _r.macAddr == null || !macAddr.equals(_r.macAddr)))
            {
                return false;
            }
            if(corpID != _r.corpID)
            {
                return false;
            }
            if(staffNo != _r.staffNo && (staffNo == null || _r.staffNo == null || !staffNo.equals(_r.staffNo)))
            {
                return false;
            }
            if(clientVersion != _r.clientVersion && (clientVersion == null || _r.clientVersion == null || !clientVersion.equals(_r.clientVersion)))
            {
                return false;
            }
            // The enum fields follow the same null-safe pattern, so a null devType equals only
            // another null devType.
            if(devType != _r.devType && (devType == null || _r.devType == null || !devType.equals(_r.devType)))
            {
                return false;
            }
            if(osType != _r.osType && (osType == null || _r.osType == null || !osType.equals(_r.osType)))
            {
                return false;
            }
            if(osVersion != _r.osVersion && (osVersion == null || _r.osVersion == null || !osVersion.equals(_r.osVersion)))
            {
                return false;
            }
            if(deviceBrand != _r.deviceBrand && (deviceBrand == null || _r.deviceBrand == null || !deviceBrand.equals(_r.deviceBrand)))
            {
                return false;
            }
            if(brandModle != _r.brandModle && (brandModle == null || _r.brandModle == null || !brandModle.equals(_r.brandModle)))
            {
                return false;
            }
            if(pixel != _r.pixel && (pixel == null || _r.pixel == null || !pixel.equals(_r.pixel)))
            {
                return false;
            }
            if(activeCode != _r.activeCode && (activeCode == null || _r.activeCode == null || !activeCode.equals(_r.activeCode)))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Seeds with 5381 and mixes in the type ID string first, then each field that equals compares.
     * Adding or removing a field means changing equals, hashCode, __write and __read together.
     */
    public int
    hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::ExpRegisterDeviceRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, macAddr);
        __h = IceInternal.HashUtil.hashAdd(__h, corpID);
        __h = IceInternal.HashUtil.hashAdd(__h, staffNo);
        __h = IceInternal.HashUtil.hashAdd(__h, clientVersion);
        __h = IceInternal.HashUtil.hashAdd(__h, devType);
        __h = IceInternal.HashUtil.hashAdd(__h, osType);
        __h = IceInternal.HashUtil.hashAdd(__h, osVersion);
        __h = IceInternal.HashUtil.hashAdd(__h, deviceBrand);
        __h = IceInternal.HashUtil.hashAdd(__h, brandModle);
        __h = IceInternal.HashUtil.hashAdd(__h, pixel);
        __h = IceInternal.HashUtil.hashAdd(__h, activeCode);
        return __h;
    }

    /**
     * Shallow copy through Object.clone. Every field here is a primitive, a String or an enum, so
     * the copy shares no mutable state with the original. The catch cannot run because the class
     * implements Cloneable.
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
     * Writes the fields in declaration order, with corpID as a 32-bit int and each enum writing
     * itself. __read must consume them in exactly this sequence.
     */
    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeString(macAddr);
        __os.writeInt(corpID);
        __os.writeString(staffNo);
        __os.writeString(clientVersion);
        // Dereferences devType and osType, so both must be non-null at this point.
        devType.__write(__os);
        osType.__write(__os);
        __os.writeString(osVersion);
        __os.writeString(deviceBrand);
        __os.writeString(brandModle);
        __os.writeString(pixel);
        __os.writeString(activeCode);
    }

    /**
     * Overwrites every field from the stream in the order __write used. Reading out of order would
     * shift each value into the wrong field. The enum fields are replaced by what the static
     * EDeviceType.__read and EOSPlatform.__read return.
     */
    public void
    __read(IceInternal.BasicStream __is)
    {
        macAddr = __is.readString();
        corpID = __is.readInt();
        staffNo = __is.readString();
        clientVersion = __is.readString();
        devType = EDeviceType.__read(__is);
        osType = EOSPlatform.__read(__is);
        osVersion = __is.readString();
        deviceBrand = __is.readString();
        brandModle = __is.readString();
        pixel = __is.readString();
        activeCode = __is.readString();
    }

    /**
     * Version tag for java.io.Serializable. Changing it makes instances serialized under the old
     * value fail to deserialize.
     */
    public static final long serialVersionUID = 1816842825L;
}
