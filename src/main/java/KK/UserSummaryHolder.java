/*
 * Mutable Ice holder for one UserSummary, used for out-parameter passing.
 */
package KK;

public final class UserSummaryHolder extends Ice.Holder<UserSummary>
{
    public
    UserSummaryHolder()
    {
    }

    public
    UserSummaryHolder(UserSummary value)
    {
        super(value);
    }
}
