/*
 * Ice holder box for a RegisterDeviceRequest passed back through a call.
 */
package KK;

public final class RegisterDeviceRequestHolder extends Ice.Holder<RegisterDeviceRequest>
{
    public
    RegisterDeviceRequestHolder()
    {
    }

    public
    RegisterDeviceRequestHolder(RegisterDeviceRequest value)
    {
        super(value);
    }
}
