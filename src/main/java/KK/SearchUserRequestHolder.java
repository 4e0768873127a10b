/*
 * Mutable Ice holder for one SearchUserRequest, used where a call returns the value through a
 * parameter.
 */
package KK;

public final class SearchUserRequestHolder extends Ice.Holder<SearchUserRequest>
{
    public SearchUserRequestHolder()
    {
    }

    public SearchUserRequestHolder(SearchUserRequest value)
    {
        super(value);
    }
}
