/*
 * Ice out-parameter holder wrapping one SetDeviceEraseBitRequest value.
 */
package KK;

public final class SetDeviceEraseBitRequestHolder extends Ice.Holder<SetDeviceEraseBitRequest>
{
    public SetDeviceEraseBitRequestHolder()
    {
    }

    public SetDeviceEraseBitRequestHolder(SetDeviceEraseBitRequest value)
    {
        super(value);
    }
}
