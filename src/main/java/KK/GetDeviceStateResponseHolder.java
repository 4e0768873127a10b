/*
 * Ice.Holder box for returning a GetDeviceStateResponse as an out parameter.
 */
package KK;

public final class GetDeviceStateResponseHolder extends Ice.Holder<GetDeviceStateResponse>
{
    public GetDeviceStateResponseHolder()
    {
    }

    public GetDeviceStateResponseHolder(GetDeviceStateResponse value)
    {
        super(value);
    }
}
