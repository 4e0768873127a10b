/*
 * Wraps a GetSessionListResponse in Ice's generic Holder so it can serve as an out-parameter.
 */
package KK;

import Ice.Holder;

public final class GetSessionListResponseHolder extends Holder<GetSessionListResponse>
{
    public GetSessionListResponseHolder()
    {
    }

    public GetSessionListResponseHolder(GetSessionListResponse value)
    {
        super(value);
    }
}
