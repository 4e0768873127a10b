package KK;

/**
 * Mutable box around one GetUserBindDevicesRequest, built empty or with an initial value.
 */
public final class GetUserBindDevicesRequestHolder extends Ice.Holder<GetUserBindDevicesRequest>
{
    public GetUserBindDevicesRequestHolder()
    {
    }

    public GetUserBindDevicesRequestHolder(GetUserBindDevicesRequest value)
    {
        super(value);
    }
}
