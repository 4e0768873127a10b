/*
 * Ice Holder around a GetAppListResponse, letting an operation hand one back through an out
 * parameter.
 */
package KK;

import Ice.Holder;

public final class GetAppListResponseHolder extends Holder<GetAppListResponse>
{
    public
    GetAppListResponseHolder()
    {
    }

    public
    GetAppListResponseHolder(GetAppListResponse value)
    {
        super(value);
    }
}
