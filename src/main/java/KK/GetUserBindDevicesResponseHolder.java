package KK;

/**
 * Mutable box around one GetUserBindDevicesResponse, built empty or with an initial value.
 */
public final class GetUserBindDevicesResponseHolder extends Ice.Holder<GetUserBindDevicesResponse>
{
    public GetUserBindDevicesResponseHolder()
    {
    }

    public GetUserBindDevicesResponseHolder(GetUserBindDevicesResponse value)
    {
        super(value);
    }
}
