/*
 * Ice holder for a QueryUserInfoResponse6 out value; the second constructor stores an initial
 * value.
 */
package KK;

public final class QueryUserInfoResponse6Holder extends Ice.Holder<QueryUserInfoResponse6>
{
    public
    QueryUserInfoResponse6Holder()
    {
    }

    public
    QueryUserInfoResponse6Holder(QueryUserInfoResponse6 value)
    {
        super(value);
    }
}
