package KK;

/**
 * Lets an Ice call return a QueryAppInfoResponse through a parameter by storing it in Ice.Holder.
 */
public final class QueryAppInfoResponseHolder extends Ice.Holder<QueryAppInfoResponse>
{
    public
    QueryAppInfoResponseHolder()
    {
    }

    public
    QueryAppInfoResponseHolder(QueryAppInfoResponse value)
    {
        super(value);
    }
}
