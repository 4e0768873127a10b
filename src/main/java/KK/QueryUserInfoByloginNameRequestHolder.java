/*
 * Ice holder for a QueryUserInfoByloginNameRequest out value; the second constructor stores an
 * initial value.
 */
package KK;

public final class QueryUserInfoByloginNameRequestHolder extends Ice.Holder<QueryUserInfoByloginNameRequest>
{
    public
    QueryUserInfoByloginNameRequestHolder()
    {
    }

    public
    QueryUserInfoByloginNameRequestHolder(QueryUserInfoByloginNameRequest value)
    {
        super(value);
    }
}
