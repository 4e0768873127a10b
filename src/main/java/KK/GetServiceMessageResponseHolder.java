/*
 * Boxes a GetServiceMessageResponse in an Ice Holder so a call can return it through an
 * out-parameter.
 */
package KK;

import Ice.Holder;

public final class GetServiceMessageResponseHolder extends Holder<GetServiceMessageResponse>
{
    public GetServiceMessageResponseHolder()
    {
    }

    public GetServiceMessageResponseHolder(GetServiceMessageResponse value)
    {
        super(value);
    }
}
