package KK;

/**
 * Mutable box around one GetUserConfigResponse, built empty or with an initial value.
 */
public final class GetUserConfigResponseHolder extends Ice.Holder<GetUserConfigResponse>
{
    public GetUserConfigResponseHolder()
    {
    }
    public GetUserConfigResponseHolder(GetUserConfigResponse value)
    {
        super(value);
    }
}
