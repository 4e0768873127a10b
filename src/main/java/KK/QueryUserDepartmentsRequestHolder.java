/*
 * Ice holder for a QueryUserDepartmentsRequest out value; the second constructor stores an initial
 * value.
 */
package KK;

public final class QueryUserDepartmentsRequestHolder extends Ice.Holder<QueryUserDepartmentsRequest>
{
    public
    QueryUserDepartmentsRequestHolder()
    {
    }

    public
    QueryUserDepartmentsRequestHolder(QueryUserDepartmentsRequest value)
    {
        super(value);
    }
}
