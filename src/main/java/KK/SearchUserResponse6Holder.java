/*
 * Mutable Ice holder for one SearchUserResponse6, used where a call returns the value through a
 * parameter.
 */
package KK;

public final class SearchUserResponse6Holder extends Ice.Holder<SearchUserResponse6>
{
    public SearchUserResponse6Holder()
    {
    }

    public SearchUserResponse6Holder(SearchUserResponse6 value)
    {
        super(value);
    }
}
