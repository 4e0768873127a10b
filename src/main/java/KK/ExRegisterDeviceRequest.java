/*
 * Describes a device for registration as one Ice struct. It holds a MAC address, a corporation id,
 * a client version, device and app types, an OS platform and version, and brand, model and pixel
 * strings. The no-argument constructor presets the three enum fields so a default instance can be
 * written, and it leaves the strings null. __write and __read handle the ten fields in the same
 * fixed order, and equals and hashCode cover all ten.
 */
package KK;

public class ExRegisterDeviceRequest implements Cloneable, java.io.Serializable
{
    public ExRegisterDeviceRequest()
    {
        // Each enum field gets a default because __write calls __write on all three with no null
        // checks. Note that devType and appType default to different values.
        devType = KK.EDeviceType.PC;
        appType = KK.EDeviceType.Phone;
        osType = KK.EOSPlatform.Windows;
    }

    public ExRegisterDeviceRequest(String macAddr, int corpID, String clientVersion, KK.EDeviceType devType, KK.EDeviceType appType, KK.EOSPlatform osType, String osVersion, String deviceBrand, String brandModle, String pixel)
    {
        this.macAddr = macAddr;
        this.corpID = corpID;
        this.clientVersion = clientVersion;
        this.devType = devType;
        this.appType = appType;
        this.osType = osType;
        this.osVersion = osVersion;
        this.deviceBrand = deviceBrand;
        this.brandModle = brandModle;
        this.pixel = pixel;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        ExRegisterDeviceRequest _r = null;
        if(rhs instanceof ExRegisterDeviceRequest)
        {
            _r = (ExRegisterDeviceRequest)rhs;
        }

        if(_r != null)
        {
            // String and enum fields compare with Objects.equals, so null matches null and nothing
            // throws. corpID compares as a plain int.
            if(!java.util.Objects.equals(macAddr, _r.macAddr))
            {
                return false;
            }
            if(corpID != _r.corpID)
            {
                return false;
            }
            if(!java.util.Objects.equals(clientVersion, _r.clientVersion))
            {
                return false;
            }
            if(!java.util.Objects.equals(devType, _r.devType))
            {
                return false;
            }
            if(!java.util.Objects.equals(appType, _r.appType))
            {
                return false;
            }
            if(!java.util.Objects.equals(osType, _r.osType))
            {
                return false;
            }
            if(!java.util.Objects.equals(osVersion, _r.osVersion))
            {
                return false;
            }
            if(!java.util.Objects.equals(deviceBrand, _r.deviceBrand))
            {
                return false;
            }
            if(!java.util.Objects.equals(brandModle, _r.brandModle))
            {
                return false;
            }
            if(!java.util.Objects.equals(pixel, _r.pixel))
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
        // The type id is mixed in first, then the ten fields in the same order equals checks them.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::ExRegisterDeviceRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, macAddr);
        __h = IceInternal.HashUtil.hashAdd(__h, corpID);
        __h = IceInternal.HashUtil.hashAdd(__h, clientVersion);
        __h = IceInternal.HashUtil.hashAdd(__h, devType);
        __h = IceInternal.HashUtil.hashAdd(__h, appType);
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
            // Every field is a String, an enum or an int, none of which can be changed in place,
            // so this shallow copy behaves like a full one.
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
        __os.writeString(macAddr);
        __os.writeInt(corpID);
        __os.writeString(clientVersion);
        // devType and appType are both EDeviceType, so only their order in the stream tells them
        // apart. Swapping these writes without swapping the matching reads would exchange them.
        devType.__write(__os);
        appType.__write(__os);
        osType.__write(__os);
        __os.writeString(osVersion);
        __os.writeString(deviceBrand);
        __os.writeString(brandModle);
        __os.writeString(pixel);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        macAddr = __is.readString();
        corpID = __is.readInt();
        clientVersion = __is.readString();
        // Each enum is decoded at the position where the matching __write call placed it, between
        // clientVersion and osVersion.
        devType = KK.EDeviceType.__read(__is);
        appType = KK.EDeviceType.__read(__is);
        osType = KK.EOSPlatform.__read(__is);
        osVersion = __is.readString();
        deviceBrand = __is.readString();
        brandModle = __is.readString();
        pixel = __is.readString();
    }

    public String macAddr;

    public int corpID;

    public String clientVersion;

    public KK.EDeviceType devType;

    public KK.EDeviceType appType;

    public KK.EOSPlatform osType;

    public String osVersion;

    public String deviceBrand;

    public String brandModle;

    public String pixel;

    /**
     * Changing this value makes previously Java-serialized instances fail to deserialize.
     */
    public static final long serialVersionUID = -389758943L;
}
