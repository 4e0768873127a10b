/*
 * Boxes one ControlDeviceResponse in an Ice.Holder so an operation can return it through an out
 * parameter.
 */
package KK;

public final class ControlDeviceResponseHolder extends Ice.Holder<ControlDeviceResponse>
{
    public ControlDeviceResponseHolder()
    {
    }

    public ControlDeviceResponseHolder(ControlDeviceResponse value)
    {
        super(value);
    }
}
