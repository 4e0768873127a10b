/*
 * Mutable Ice holder for one SearchUserResponse, used where a call returns the value through a
 * parameter.
 */
package KK;

public final class SearchUserResponseHolder extends Ice.Holder<SearchUserResponse>
{
    public SearchUserResponseHolder()
    {
    }

    public SearchUserResponseHolder(SearchUserResponse value)
    {
        super(value);
    }
}
