/*
 * Holds a GetOnlineUserRequest in an Ice holder so a call can return one as an out parameter.
 */
package KK;

public final class GetOnlineUserRequestHolder extends Ice.Holder<GetOnlineUserRequest>
{
    public
    GetOnlineUserRequestHolder()
    {
    }

    public
    GetOnlineUserRequestHolder(GetOnlineUserRequest value)
    {
        super(value);
    }
}
