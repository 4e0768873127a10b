/*
 * Mutable Ice holder for a UserSummary array, used to return one through an out parameter.
 */
package KK;

/** 
 *UserSummary数组
 **/
public final class UserSummaryListHolder extends Ice.Holder<UserSummary[]>
{
    public
    UserSummaryListHolder()
    {
    }

    public
    UserSummaryListHolder(UserSummary[] value)
    {
        super(value);
    }
}
