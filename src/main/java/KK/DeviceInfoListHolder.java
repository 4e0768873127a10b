/*
 * Wraps a DeviceInfo array so an Ice operation can return a device list through an out-parameter.
 */
package KK;

/**
 * Holder class for <code>DeviceInfo[]</code>.
 **/
public final class DeviceInfoListHolder extends Ice.Holder<DeviceInfo[]>
{

    public DeviceInfoListHolder()
    {
    }

    public DeviceInfoListHolder(DeviceInfo[] value)
    {
        super(value);
    }
}
