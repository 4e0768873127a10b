/*
 * Ice holder for a QueryUserInfoResponse out value; the second constructor stores an initial
 * value.
 */
package KK;

public final class QueryUserInfoResponseHolder extends Ice.Holder<QueryUserInfoResponse>
{
    public
    QueryUserInfoResponseHolder()
    {
    }

    public
    QueryUserInfoResponseHolder(QueryUserInfoResponse value)
    {
        super(value);
    }
}
