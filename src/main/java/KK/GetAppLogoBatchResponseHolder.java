/*
 * Ice Holder around a GetAppLogoBatchResponse, so an operation can return one through an out
 * parameter.
 */
package KK;

import Ice.Holder;

public final class GetAppLogoBatchResponseHolder extends Holder<GetAppLogoBatchResponse>
{
    public
    GetAppLogoBatchResponseHolder()
    {
    }

    public
    GetAppLogoBatchResponseHolder(GetAppLogoBatchResponse value)
    {
        super(value);
    }
}
