package KK;

/**
 * Ice holder carrying an int array through an operation parameter.
 */
public final class UserIDListHolder extends Ice.Holder<int[]>
{
    public UserIDListHolder()
    {
    }

    public UserIDListHolder(int[] value)
    {
        super(value);
    }
}
