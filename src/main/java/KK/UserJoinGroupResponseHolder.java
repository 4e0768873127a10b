package KK;

/**
 * Ice holder carrying one UserJoinGroupResponse value through an operation parameter.
 */
public final class UserJoinGroupResponseHolder extends Ice.Holder<UserJoinGroupResponse>
{
    public UserJoinGroupResponseHolder()
    {
    }

    public UserJoinGroupResponseHolder(UserJoinGroupResponse value)
    {
        super(value);
    }
}
