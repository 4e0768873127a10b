package KK;

/**
 * Lets an Ice call return a QueryAppPackageResponse through a parameter by storing it in
 * Ice.Holder, which keeps the value.
 */
public final class QueryAppPackageResponseHolder extends Ice.Holder<QueryAppPackageResponse>
{
    public
    QueryAppPackageResponseHolder()
    {
    }

    public
    QueryAppPackageResponseHolder(QueryAppPackageResponse value)
    {
        super(value);
    }
}
