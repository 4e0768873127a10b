/*
 * Mutable Ice.Holder box that lets a call return a GetDeviceBindUsersResponse as an out parameter.
 */
package KK;

public final class GetDeviceBindUsersResponseHolder extends Ice.Holder<GetDeviceBindUsersResponse>
{
    public GetDeviceBindUsersResponseHolder()
    {
    }

    public GetDeviceBindUsersResponseHolder(GetDeviceBindUsersResponse value)
    {
        super(value);
    }
}
