/*
 * Boxes a GetSessionInfoResponse in an Ice Holder so a call can return it through an
 * out-parameter.
 */
package KK;

import Ice.Holder;

public final class GetSessionInfoResponseHolder extends Holder<GetSessionInfoResponse>
{
    public GetSessionInfoResponseHolder()
    {
    }

    public GetSessionInfoResponseHolder(GetSessionInfoResponse value)
    {
        super(value);
    }
}
