/*
 * Wraps one DeviceInfo so an Ice operation can return it through an out-parameter.
 */
package KK;

/**
 * Holder class for <code>DeviceInfo</code>.
 **/
public final class DeviceInfoHolder extends Ice.Holder<DeviceInfo>
{

    public DeviceInfoHolder()
    {
    }

    public DeviceInfoHolder(DeviceInfo value)
    {
        super(value);
    }
}
