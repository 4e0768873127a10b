/*
 * Ice.Holder wrapper passing a GetSsoTokenResponse as an out value.
 */
package KK;

public final class GetSsoTokenResponseHolder extends Ice.Holder<GetSsoTokenResponse>
{
    public GetSsoTokenResponseHolder()
    {
    }

    public GetSsoTokenResponseHolder(GetSsoTokenResponse value)
    {
        super(value);
    }
}
