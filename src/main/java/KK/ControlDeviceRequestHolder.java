/*
 * Boxes one ControlDeviceRequest in an Ice.Holder so an operation can return it through an out
 * parameter.
 */
package KK;

public final class ControlDeviceRequestHolder extends Ice.Holder<ControlDeviceRequest>
{
    public ControlDeviceRequestHolder()
    {
    }

    public ControlDeviceRequestHolder(ControlDeviceRequest value)
    {
        super(value);
    }
}
