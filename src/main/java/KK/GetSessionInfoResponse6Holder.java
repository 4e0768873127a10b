/*
 * Boxes a GetSessionInfoResponse6 in an Ice Holder so a call can return it through an
 * out-parameter.
 */
package KK;

import Ice.Holder;

public final class GetSessionInfoResponse6Holder extends Holder<GetSessionInfoResponse6>
{
    public GetSessionInfoResponse6Holder()
    {
    }

    public GetSessionInfoResponse6Holder(GetSessionInfoResponse6 value)
    {
        super(value);
    }
}
