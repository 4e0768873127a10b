package KK;

/**
 * Ice holder carrying a UserDetail6 array through an operation parameter.
 */
public final class UserDetailList6Holder extends Ice.Holder<UserDetail6[]>
{
    public UserDetailList6Holder()
    {
    }

    public UserDetailList6Holder(UserDetail6[] value)
    {
        super(value);
    }
}
