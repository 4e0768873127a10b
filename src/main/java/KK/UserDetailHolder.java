package KK;

/**
 * Ice holder carrying one UserDetail value through an operation parameter.
 */
public final class UserDetailHolder extends Ice.Holder<UserDetail>
{
    public UserDetailHolder()
    {
    }

    public UserDetailHolder(UserDetail value)
    {
        super(value);
    }
}
