/*
 * Mutable Ice holder for a UserState array, used for out-parameter passing.
 */
package KK;

public final class UserStateListHolder extends Ice.Holder<UserState[]>
{
    public
    UserStateListHolder()
    {
    }

    public
    UserStateListHolder(UserState[] value)
    {
        super(value);
    }
}
