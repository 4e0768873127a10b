/*
 * Ice holder for a QueryServiceSessionResponse out value; the second constructor stores an initial
 * value.
 */
package KK;

public final class QueryServiceSessionResponseHolder extends Ice.Holder<QueryServiceSessionResponse>
{
    public
    QueryServiceSessionResponseHolder()
    {
    }

    public
    QueryServiceSessionResponseHolder(QueryServiceSessionResponse value)
    {
        super(value);
    }
}
