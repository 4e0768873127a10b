/*
 * Mutable Ice holder for one SearchGroupRequest, used where a call returns the value through a
 * parameter.
 */
package KK;

public final class SearchGroupRequestHolder extends Ice.Holder<SearchGroupRequest>
{
    public SearchGroupRequestHolder()
    {
    }

    public SearchGroupRequestHolder(SearchGroupRequest value)
    {
        super(value);
    }
}
