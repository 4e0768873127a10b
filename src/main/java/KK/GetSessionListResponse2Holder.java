/*
 * Wraps a GetSessionListResponse2 in Ice's generic Holder so it can serve as an out-parameter.
 */
package KK;

import Ice.Holder;

public final class GetSessionListResponse2Holder extends Holder<GetSessionListResponse2>
{
    public GetSessionListResponse2Holder()
    {
    }

    public GetSessionListResponse2Holder(GetSessionListResponse2 value)
    {
        super(value);
    }
}
