package KK;

import Ice.Holder;

/**
 * Carries a DeviceBindInfo for Ice out and in-out parameters.
 */
public final class DeviceBindInfoHolder extends Holder<DeviceBindInfo>
{
    public DeviceBindInfoHolder()
    {
    }

    public DeviceBindInfoHolder(DeviceBindInfo value)
    {
        super(value);
    }
}
