/*
 * Ice holder for a QueryServiceSessionRequest out value; the second constructor stores an initial
 * value.
 */
package KK;

public final class QueryServiceSessionRequestHolder extends Ice.Holder<QueryServiceSessionRequest>
{
    public
    QueryServiceSessionRequestHolder()
    {
    }

    public
    QueryServiceSessionRequestHolder(QueryServiceSessionRequest value)
    {
        super(value);
    }
}
