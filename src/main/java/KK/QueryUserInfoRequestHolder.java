/*
 * Ice holder for a QueryUserInfoRequest out value; the second constructor stores an initial value.
 */
package KK;

public final class QueryUserInfoRequestHolder extends Ice.Holder<QueryUserInfoRequest>
{
    public
    QueryUserInfoRequestHolder()
    {
    }

    public
    QueryUserInfoRequestHolder(QueryUserInfoRequest value)
    {
        super(value);
    }
}
