/*
 * Ice out-parameter box whose value field carries one ExpRegisterDeviceRequest between caller and
 * callee.
 */
package KK;

public final class ExpRegisterDeviceRequestHolder extends Ice.Holder<ExpRegisterDeviceRequest>
{
    public
    ExpRegisterDeviceRequestHolder()
    {
    }

    public
    ExpRegisterDeviceRequestHolder(ExpRegisterDeviceRequest value)
    {
        super(value);
    }
}
