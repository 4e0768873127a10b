package KK;

/**
 * Ice holder carrying one UserMessage value through an operation parameter.
 */
public final class UserMessageHolder extends Ice.Holder<UserMessage>
{
    public UserMessageHolder()
    {
    }

    public UserMessageHolder(UserMessage value)
    {
        super(value);
    }
}
