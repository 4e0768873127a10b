package KK;

/**
 * Mutable box around one GetUserDepartmentResponse, built empty or with an initial value.
 */
public final class GetUserDepartmentResponseHolder extends Ice.Holder<GetUserDepartmentResponse>
{
    public GetUserDepartmentResponseHolder()
    {
    }
    public GetUserDepartmentResponseHolder(GetUserDepartmentResponse value)
    {
        super(value);
    }
}
