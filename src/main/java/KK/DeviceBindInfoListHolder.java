package KK;

import Ice.Holder;

/**
 * Carries a DeviceBindInfo array for Ice out and in-out parameters.
 */
public final class DeviceBindInfoListHolder extends Holder<DeviceBindInfo[]>
{
    public DeviceBindInfoListHolder()
    {
    }

    public DeviceBindInfoListHolder(DeviceBindInfo[] value)
    {
        super(value);
    }
}
