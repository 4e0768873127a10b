package KK;

/**
 * Ice holder carrying a UserDetail array through an operation parameter.
 */
public final class UserDetailListHolder extends Ice.Holder<UserDetail[]>
{
    public UserDetailListHolder()
    {
    }

    public UserDetailListHolder(UserDetail[] value)
    {
        super(value);
    }
}
