/*
 * Mutable Ice holder for a UserQuitGroupResponse, used to pass one as an out parameter.
 */
package KK;

public final class UserQuitGroupResponseHolder extends Ice.Holder<UserQuitGroupResponse>
{
    public
    UserQuitGroupResponseHolder()
    {
    }

    public
    UserQuitGroupResponseHolder(UserQuitGroupResponse value)
    {
        super(value);
    }
}
