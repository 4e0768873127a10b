/*
 * Lets an Ice call return a QueryAppInfoRequest through a parameter by storing it in Ice.Holder.
 */
package KK;

public final class QueryAppInfoRequestHolder extends Ice.Holder<QueryAppInfoRequest>
{
    public
    QueryAppInfoRequestHolder()
    {
    }

    public
    QueryAppInfoRequestHolder(QueryAppInfoRequest value)
    {
        super(value);
    }
}
