package KK;

/**
 * Mutable box around one GetUserDepartmentRequest, built empty or with an initial value.
 */
public final class GetUserDepartmentRequestHolder extends Ice.Holder<GetUserDepartmentRequest>
{
    public GetUserDepartmentRequestHolder()
    {
    }
    public GetUserDepartmentRequestHolder(GetUserDepartmentRequest value)
    {
        super(value);
    }
}
