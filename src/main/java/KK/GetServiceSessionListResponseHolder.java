/*
 * Boxes a GetServiceSessionListResponse in an Ice Holder so a call can return it through an
 * out-parameter.
 */
package KK;

import Ice.Holder;

public final class GetServiceSessionListResponseHolder extends Holder<GetServiceSessionListResponse>
{
    public GetServiceSessionListResponseHolder()
    {
    }

    public GetServiceSessionListResponseHolder(GetServiceSessionListResponse value)
    {
        super(value);
    }
}
