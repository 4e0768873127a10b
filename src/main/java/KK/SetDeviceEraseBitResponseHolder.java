/*
 * Ice out-parameter holder wrapping one SetDeviceEraseBitResponse value.
 */
package KK;

public final class SetDeviceEraseBitResponseHolder extends Ice.Holder<SetDeviceEraseBitResponse>
{
    public SetDeviceEraseBitResponseHolder()
    {
    }

    public SetDeviceEraseBitResponseHolder(SetDeviceEraseBitResponse value)
    {
        super(value);
    }
}
