/*
 * Ice Holder around a GetAppListResponse6, letting an operation hand one back through an out
 * parameter.
 */
package KK;

import Ice.Holder;

public final class GetAppListResponse6Holder extends Holder<GetAppListResponse6>
{
    public
    GetAppListResponse6Holder()
    {
    }

    public
    GetAppListResponse6Holder(GetAppListResponse6 value)
    {
        super(value);
    }
}
