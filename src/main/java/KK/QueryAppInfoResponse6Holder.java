package KK;

/**
 * Lets an Ice call return a QueryAppInfoResponse6 through a parameter by storing it in Ice.Holder.
 */
public final class QueryAppInfoResponse6Holder extends Ice.Holder<QueryAppInfoResponse6>
{
    public
    QueryAppInfoResponse6Holder()
    {
    }

    public
    QueryAppInfoResponse6Holder(QueryAppInfoResponse6 value)
    {
        super(value);
    }
}
