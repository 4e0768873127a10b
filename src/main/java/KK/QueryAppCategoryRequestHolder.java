/*
 * Mutable box for one QueryAppCategoryRequest, so an Ice operation can return the struct as an out
 * parameter.
 */
package KK;

import Ice.Holder;

public final class QueryAppCategoryRequestHolder extends Holder<QueryAppCategoryRequest>
{
    public QueryAppCategoryRequestHolder()
    {
    }

    public QueryAppCategoryRequestHolder(QueryAppCategoryRequest value)
    {
        super(value);
    }
}
