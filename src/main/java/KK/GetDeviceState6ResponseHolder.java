/*
 * Ice.Holder box for returning a GetDeviceState6Response as an out parameter.
 */
package KK;

public final class GetDeviceState6ResponseHolder extends Ice.Holder<GetDeviceState6Response>
{
    public GetDeviceState6ResponseHolder()
    {
    }

    public GetDeviceState6ResponseHolder(GetDeviceState6Response value)
    {
        super(value);
    }
}
