/*
 * Holds one device binding record as public fields: an int deviceID, several strings, two enum
 * types and an int bindTime. These are compared, hashed, shallow-copied and marshalled through an
 * Ice BasicStream. __write and __read share a single fixed field order, and equals and hashCode
 * cover the same ten fields.
 */
package KK;

public class DeviceBindInfo implements Cloneable, java.io.Serializable
{
    /**
     * Sets devType to PC and osType to Windows so both enum fields are non-null before __write,
     * which calls methods on them. The other fields keep Java defaults.
     */
    public DeviceBindInfo()
    {
        this.devType = KK.EDeviceType.PC;
        this.osType = KK.EOSPlatform.Windows;
    }

    /**
     * Stores the arguments unchecked. devType and osType must be non-null for __write to work.
     */
    public DeviceBindInfo(int deviceID, String macAddr, String clientVersion, KK.EDeviceType devType, KK.EOSPlatform osType, String osVersion, String deviceBrand, String brandModle, String pixel, int bindTime)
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
        this.bindTime = bindTime;
    }

    /**
     * Checks that rhs is a DeviceBindInfo, then compares the ten fields in order and returns false
     * at the first difference. Strings and enums compare null-safely: two nulls match, but null
     * against a value does not.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        DeviceBindInfo _r = null;
        if(rhs instanceof DeviceBindInfo)
        {
            _r = (DeviceBindInfo)rhs;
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
            if(bindTime != _r.bindTime)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        // Mixes in the type id string first, then exactly the ten fields that equals checks, in
        // the same order.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::DeviceBindInfo");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, macAddr);
        __h = IceInternal.HashUtil.hashAdd(__h, clientVersion);
        __h = IceInternal.HashUtil.hashAdd(__h, devType);
        __h = IceInternal.HashUtil.hashAdd(__h, osType);
        __h = IceInternal.HashUtil.hashAdd(__h, osVersion);
        __h = IceInternal.HashUtil.hashAdd(__h, deviceBrand);
        __h = IceInternal.HashUtil.hashAdd(__h, brandModle);
        __h = IceInternal.HashUtil.hashAdd(__h, pixel);
        __h = IceInternal.HashUtil.hashAdd(__h, bindTime);
        return __h;
    }

    /**
     * Makes a shallow copy through Object.clone. The catch only satisfies the checked exception,
     * since the class implements Cloneable.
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
     * This field order is the wire layout shared with __read. A field added to one method has to
     * be added at the same position in the other.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeString(macAddr);
        __os.writeString(clientVersion);
        // devType and osType write themselves, so both must be set by this point.
        devType.__write(__os);
        osType.__write(__os);
        __os.writeString(osVersion);
        __os.writeString(deviceBrand);
        __os.writeString(brandModle);
        __os.writeString(pixel);
        __os.writeInt(bindTime);
    }

    /**
     * Replaces every field in __write's order. The enum values come from each enum type's own
     * __read.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        macAddr = __is.readString();
        clientVersion = __is.readString();
        devType = KK.EDeviceType.__read(__is);
        osType = KK.EOSPlatform.__read(__is);
        osVersion = __is.readString();
        deviceBrand = __is.readString();
        brandModle = __is.readString();
        pixel = __is.readString();
        bindTime = __is.readInt();
    }

    public int deviceID;

    public String macAddr;

    public String clientVersion;

    public KK.EDeviceType devType;

    public KK.EOSPlatform osType;

    public String osVersion;

    public String deviceBrand;

    public String brandModle;

    public String pixel;

    public int bindTime;

    /**
     * Java serialization compares this number with the one stored in a stream and rejects the
     * stream on a mismatch.
     */
    public static final long serialVersionUID = -664557808L;
}
