/*
 * Mutable Ice holder for one UserState, used for out-parameter passing.
 */
package KK;

public final class UserStateHolder extends Ice.Holder<UserState>
{
    public
    UserStateHolder()
    {
    }

    public
    UserStateHolder(UserState value)
    {
        super(value);
    }
}
