/*
 * Lets an Ice call hand back a QueryAppCategoryResponse through a parameter by passing the value
 * to Ice.Holder.
 */
package KK;

public final class QueryAppCategoryResponseHolder extends Ice.Holder<QueryAppCategoryResponse>
{
    public
    QueryAppCategoryResponseHolder()
    {
    }

    public
    QueryAppCategoryResponseHolder(QueryAppCategoryResponse value)
    {
        super(value);
    }
}
