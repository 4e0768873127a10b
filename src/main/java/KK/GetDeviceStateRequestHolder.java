/*
 * Ice.Holder box for returning a GetDeviceStateRequest as an out parameter.
 */
package KK;

public final class GetDeviceStateRequestHolder extends Ice.Holder<GetDeviceStateRequest>
{
    public GetDeviceStateRequestHolder()
    {
    }

    public GetDeviceStateRequestHolder(GetDeviceStateRequest value)
    {
        super(value);
    }
}
