/*
 * Ice out-parameter box whose value field carries one ExpRegisterDeviceResponse between caller and
 * callee.
 */
package KK;

public final class ExpRegisterDeviceResponseHolder extends Ice.Holder<ExpRegisterDeviceResponse>
{
    public
    ExpRegisterDeviceResponseHolder()
    {
    }

    public
    ExpRegisterDeviceResponseHolder(ExpRegisterDeviceResponse value)
    {
        super(value);
    }
}
