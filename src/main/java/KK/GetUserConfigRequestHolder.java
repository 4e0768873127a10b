package KK;

/**
 * Mutable box around one GetUserConfigRequest, built empty or with an initial value.
 */
public final class GetUserConfigRequestHolder extends Ice.Holder<GetUserConfigRequest>
{
    public GetUserConfigRequestHolder()
    {
    }
    public GetUserConfigRequestHolder(GetUserConfigRequest value)
    {
        super(value);
    }
}
