/*
 * Ice.Holder box for passing a GetDeviceState6Request back as an out parameter.
 */
package KK;

public final class GetDeviceState6RequestHolder extends Ice.Holder<GetDeviceState6Request>
{
    public GetDeviceState6RequestHolder()
    {
    }

    public GetDeviceState6RequestHolder(GetDeviceState6Request value)
    {
        super(value);
    }
}
