package KK;

/**
 * Ice holder carrying one UserJoinGroupRequest value through an operation parameter.
 */
public final class UserJoinGroupRequestHolder extends Ice.Holder<UserJoinGroupRequest>
{
    public UserJoinGroupRequestHolder()
    {
    }

    public UserJoinGroupRequestHolder(UserJoinGroupRequest value)
    {
        super(value);
    }
}
