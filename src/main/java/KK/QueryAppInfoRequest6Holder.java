package KK;

/**
 * Lets an Ice call return a QueryAppInfoRequest6 through a parameter by storing it in Ice.Holder.
 */
public final class QueryAppInfoRequest6Holder extends Ice.Holder<QueryAppInfoRequest6>
{
    public
    QueryAppInfoRequest6Holder()
    {
    }

    public
    QueryAppInfoRequest6Holder(QueryAppInfoRequest6 value)
    {
        super(value);
    }
}
