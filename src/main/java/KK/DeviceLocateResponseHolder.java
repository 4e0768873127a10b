/*
 * Wraps one DeviceLocateResponse so an Ice operation can hand it back through an out-parameter.
 */
package KK;

/**
 * Holder class for <code>DeviceLocateResponse</code>.
 **/
public final class DeviceLocateResponseHolder extends Ice.Holder<DeviceLocateResponse>
{

    public DeviceLocateResponseHolder()
    {
    }

    public DeviceLocateResponseHolder(DeviceLocateResponse value)
    {
        super(value);
    }
}
