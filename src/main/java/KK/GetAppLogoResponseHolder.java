/*
 * Ice Holder around a GetAppLogoResponse, letting an operation hand one back through an out
 * parameter.
 */
package KK;

import Ice.Holder;

public final class GetAppLogoResponseHolder extends Holder<GetAppLogoResponse>
{
    public
    GetAppLogoResponseHolder()
    {
    }

    public
    GetAppLogoResponseHolder(GetAppLogoResponse value)
    {
        super(value);
    }
}
