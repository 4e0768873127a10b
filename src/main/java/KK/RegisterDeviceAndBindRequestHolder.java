/*
 * Ice holder box for a RegisterDeviceAndBindRequest, letting a call hand a filled-in value back to
 * its caller.
 */
package KK;

public final class RegisterDeviceAndBindRequestHolder extends Ice.Holder<RegisterDeviceAndBindRequest>
{
    public
    RegisterDeviceAndBindRequestHolder()
    {
    }

    public
    RegisterDeviceAndBindRequestHolder(RegisterDeviceAndBindRequest value)
    {
        super(value);
    }
}
