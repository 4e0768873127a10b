/*
 * Mutable box around one GetUserBindDevices2Request, built empty or with an initial value.
 */
package KK;

public final class GetUserBindDevices2RequestHolder extends Ice.Holder<GetUserBindDevices2Request>
{
    public GetUserBindDevices2RequestHolder()
    {
    }

    public GetUserBindDevices2RequestHolder(GetUserBindDevices2Request value)
    {
        super(value);
    }
}
