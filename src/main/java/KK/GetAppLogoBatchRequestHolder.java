/*
 * Ice Holder around a GetAppLogoBatchRequest, so an operation can return one through an out
 * parameter.
 */
package KK;

import Ice.Holder;

public final class GetAppLogoBatchRequestHolder extends Holder<GetAppLogoBatchRequest>
{
    public
    GetAppLogoBatchRequestHolder()
    {
    }

    public
    GetAppLogoBatchRequestHolder(GetAppLogoBatchRequest value)
    {
        super(value);
    }
}
