/*
 * Wraps a GetSsoTokenNewResponse in Ice's generic Holder so it can serve as an out-parameter.
 */
package KK;

import Ice.Holder;

public final class GetSsoTokenNewResponseHolder extends Holder<GetSsoTokenNewResponse>
{
    public GetSsoTokenNewResponseHolder()
    {
    }

    public GetSsoTokenNewResponseHolder(GetSsoTokenNewResponse value)
    {
        super(value);
    }
}
