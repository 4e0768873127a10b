/*
 * Boxes a GetServiceSessionListRequest in an Ice Holder so a call can pass it as an out-parameter.
 */
package KK;

import Ice.Holder;

public final class GetServiceSessionListRequestHolder extends Holder<GetServiceSessionListRequest>
{
    public GetServiceSessionListRequestHolder()
    {
    }

    public GetServiceSessionListRequestHolder(GetServiceSessionListRequest value)
    {
        super(value);
    }
}
