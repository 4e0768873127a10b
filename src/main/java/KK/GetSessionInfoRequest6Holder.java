/*
 * Boxes a GetSessionInfoRequest6 in an Ice Holder so a call can pass it as an out-parameter.
 */
package KK;

import Ice.Holder;

public final class GetSessionInfoRequest6Holder extends Holder<GetSessionInfoRequest6>
{
    public GetSessionInfoRequest6Holder()
    {
    }

    public GetSessionInfoRequest6Holder(GetSessionInfoRequest6 value)
    {
        super(value);
    }
}
