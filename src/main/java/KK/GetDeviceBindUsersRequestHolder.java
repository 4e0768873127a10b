/*
 * Mutable Ice.Holder box that lets a call return a GetDeviceBindUsersRequest as an out parameter.
 */
package KK;

public final class GetDeviceBindUsersRequestHolder extends Ice.Holder<GetDeviceBindUsersRequest>
{
    public GetDeviceBindUsersRequestHolder()
    {
    }

    public GetDeviceBindUsersRequestHolder(GetDeviceBindUsersRequest value)
    {
        super(value);
    }
}
