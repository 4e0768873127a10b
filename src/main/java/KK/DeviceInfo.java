/*
 * Holds the description of one client device (numeric id, MAC address, client version, device and
 * OS type, OS version, brand, model and pixel string) as a value type for Ice calls. Equality and
 * hashing cover all nine fields in the same order, so two instances that compare equal also hash
 * equal. clone makes a field-by-field copy, and __write/__read move the fields to and from an Ice
 * stream in one fixed order that both sides must share.
 */
package KK;

public class DeviceInfo implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public String macAddr;

    public String clientVersion;

    /**
     * These default to PC and Windows, so an instance built with the no-argument constructor can
     * be written without setting the enums first.
     */
    public EDeviceType devType = EDeviceType.PC;

    public EOSPlatform osType = EOSPlatform.Windows;

    public String osVersion;

    public String deviceBrand;

    public String brandModle;

    public String pixel;

    public DeviceInfo()
    {
    }

    public DeviceInfo(int deviceID, String macAddr, String clientVersion, EDeviceType devType, EOSPlatform osType, String osVersion, String deviceBrand, String brandModle, String pixel)
    {
        this.deviceID = deviceID;
        this.macAddr = macAddr;
        this.clientVersion = clientVersion;
        this.devType = devType;
        this.osType = osType;
        this.osVersion = osVersion;
        this.deviceBrand = deviceBrand;
        this.brandModle = brandModle;
        this.pixel = pixel;
    }

    /**
     * Returns false for null or any non-DeviceInfo argument. A reference field matches when both
     * sides hold the same reference, both are null, or both are non-null and equal. One null
     * against one non-null is a mismatch.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        DeviceInfo _r = null;
        if(rhs instanceof DeviceInfo)
        {
            _r = (DeviceInfo)rhs;
        }

        if(_r != null)
        {
            if(deviceID != _r.deviceID)
            {
                return false;
            }
            if(macAddr != _r.macAddr && (macAddr == null || _r.macAddr == null || !macAddr.equals(_r.macAddr)))
            {
                return false;
            }
            if(clientVersion != _r.clientVersion && (clientVersion == null || _r.clientVersion == null || !clientVersion.equals(_r.clientVersion)))
            {
                return false;
            }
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

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        // Starts from 5381, folds in the type id, then folds in every field in the order equals
        // compares them. Adding or removing a field in one of the two methods but not the other
        // breaks hash-based collections.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::DeviceInfo");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, macAddr);
        __h = IceInternal.HashUtil.hashAdd(__h, clientVersion);
        __h = IceInternal.HashUtil.hashAdd(__h, devType);
        __h = IceInternal.HashUtil.hashAdd(__h, osType);
        __h = IceInternal.HashUtil.hashAdd(__h, osVersion);
        __h = IceInternal.HashUtil.hashAdd(__h, deviceBrand);
        __h = IceInternal.HashUtil.hashAdd(__h, brandModle);
        __h = IceInternal.HashUtil.hashAdd(__h, pixel);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone copies fields one by one, so the copy shares the same String and enum
            // instances. The exception cannot arise because Cloneable is implemented.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    /**
     * This order is the wire layout. __read must consume values in exactly this sequence, or every
     * later field is read from the wrong bytes. devType and osType must be non-null, since their
     * own __write is invoked.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeString(macAddr);
        __os.writeString(clientVersion);
        devType.__write(__os);
        osType.__write(__os);
        __os.writeString(osVersion);
        __os.writeString(deviceBrand);
        __os.writeString(brandModle);
        __os.writeString(pixel);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        macAddr = __is.readString();
        clientVersion = __is.readString();
        devType = EDeviceType.__read(__is);
        osType = EOSPlatform.__read(__is);
        osVersion = __is.readString();
        deviceBrand = __is.readString();
        brandModle = __is.readString();
        pixel = __is.readString();
    }

    public static final long serialVersionUID = -343955390L;
}
