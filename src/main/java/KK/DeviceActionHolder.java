/*
 * Wraps one DeviceAction in an Ice Holder so it can be passed as an out parameter.
 */
package KK;

import Ice.Holder;

public final class DeviceActionHolder extends Holder<DeviceAction>
{
    public DeviceActionHolder()
    {
    }

    public DeviceActionHolder(DeviceAction value)
    {
        super(value);
    }
}
