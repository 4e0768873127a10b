package KK;

/**
 * Ice holder carrying one UserIDType value through an operation parameter.
 */
public final class UserIDTypeHolder extends Ice.Holder<UserIDType>
{
    public UserIDTypeHolder()
    {
    }

    public UserIDTypeHolder(UserIDType value)
    {
        super(value);
    }
}
