/*
 * Ice holder box for a RegisterDeviceAndBindResponse, letting a call hand a filled-in value back
 * to its caller.
 */
package KK;

public final class RegisterDeviceAndBindResponseHolder extends Ice.Holder<RegisterDeviceAndBindResponse>
{
    public
    RegisterDeviceAndBindResponseHolder()
    {
    }

    public
    RegisterDeviceAndBindResponseHolder(RegisterDeviceAndBindResponse value)
    {
        super(value);
    }
}
