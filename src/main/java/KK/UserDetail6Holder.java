package KK;

/**
 * Ice holder carrying one UserDetail6 value through an operation parameter.
 */
public final class UserDetail6Holder extends Ice.Holder<UserDetail6>
{
    public UserDetail6Holder()
    {
    }

    public UserDetail6Holder(UserDetail6 value)
    {
        super(value);
    }
}
