/*
 * Holds a GetOnlineUserResponse in an Ice holder so a call can return one as an out parameter.
 */
package KK;

public final class GetOnlineUserResponseHolder extends Ice.Holder<GetOnlineUserResponse>
{
    public
    GetOnlineUserResponseHolder()
    {
    }

    public
    GetOnlineUserResponseHolder(GetOnlineUserResponse value)
    {
        super(value);
    }
}
