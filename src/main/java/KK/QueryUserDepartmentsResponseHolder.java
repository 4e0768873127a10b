/*
 * Ice holder for a QueryUserDepartmentsResponse out value; the second constructor stores an
 * initial value.
 */
package KK;

public final class QueryUserDepartmentsResponseHolder extends Ice.Holder<QueryUserDepartmentsResponse>
{
    public
    QueryUserDepartmentsResponseHolder()
    {
    }

    public
    QueryUserDepartmentsResponseHolder(QueryUserDepartmentsResponse value)
    {
        super(value);
    }
}
