/*
 * Wraps a GetSsoTokenRequest in Ice's generic Holder so it can serve as an out-parameter.
 */
package KK;

import Ice.Holder;

public final class GetSsoTokenRequestHolder extends Holder<GetSsoTokenRequest>
{
    public GetSsoTokenRequestHolder()
    {
    }

    public GetSsoTokenRequestHolder(GetSsoTokenRequest value)
    {
        super(value);
    }
}
