/*
 * Wraps one DeviceLocateRequest so it can be passed as an Ice out-parameter.
 */
package KK;

/**
 * Holder class for <code>DeviceLocateRequest</code>.
 **/
public final class DeviceLocateRequestHolder extends Ice.Holder<DeviceLocateRequest>
{

    public DeviceLocateRequestHolder()
    {
    }

    public DeviceLocateRequestHolder(DeviceLocateRequest value)
    {
        super(value);
    }
}
