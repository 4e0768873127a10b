/*
 * Boxes a GetSessionConfigResponse in an Ice Holder so a call can return it through an
 * out-parameter.
 */
package KK;

import Ice.Holder;

public final class GetSessionConfigResponseHolder extends Holder<GetSessionConfigResponse>
{
    public GetSessionConfigResponseHolder()
    {
    }

    public GetSessionConfigResponseHolder(GetSessionConfigResponse value)
    {
        super(value);
    }
}
