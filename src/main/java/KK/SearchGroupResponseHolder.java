/*
 * Mutable Ice holder for one SearchGroupResponse, used where a call returns the value through a
 * parameter.
 */
package KK;

public final class SearchGroupResponseHolder extends Ice.Holder<SearchGroupResponse>
{
    public SearchGroupResponseHolder()
    {
    }

    public SearchGroupResponseHolder(SearchGroupResponse value)
    {
        super(value);
    }
}
