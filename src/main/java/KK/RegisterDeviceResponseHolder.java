/*
 * Ice holder box for a RegisterDeviceResponse passed back through a call.
 */
package KK;

public final class RegisterDeviceResponseHolder extends Ice.Holder<RegisterDeviceResponse>
{
    public
    RegisterDeviceResponseHolder()
    {
    }

    public
    RegisterDeviceResponseHolder(RegisterDeviceResponse value)
    {
        super(value);
    }
}
