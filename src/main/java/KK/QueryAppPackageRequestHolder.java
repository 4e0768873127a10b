package KK;

/**
 * Lets an Ice call return a QueryAppPackageRequest through a parameter by storing it in
 * Ice.Holder.
 */
public final class QueryAppPackageRequestHolder extends Ice.Holder<QueryAppPackageRequest>
{
    public
    QueryAppPackageRequestHolder()
    {
    }

    public
    QueryAppPackageRequestHolder(QueryAppPackageRequest value)
    {
        super(value);
    }
}
