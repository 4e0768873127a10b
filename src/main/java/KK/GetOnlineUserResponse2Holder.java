/*
 * Holds a GetOnlineUserResponse2 in an Ice holder so a call can return one as an out parameter.
 */
package KK;

public final class GetOnlineUserResponse2Holder extends Ice.Holder<GetOnlineUserResponse2>
{
    public
    GetOnlineUserResponse2Holder()
    {
    }

    public
    GetOnlineUserResponse2Holder(GetOnlineUserResponse2 value)
    {
        super(value);
    }
}
