/*
 * Ice Holder around a GetAppLogoRequest, letting an operation hand one back through an out
 * parameter.
 */
package KK;

import Ice.Holder;

public final class GetAppLogoRequestHolder extends Holder<GetAppLogoRequest>
{
    public
    GetAppLogoRequestHolder()
    {
    }

    public
    GetAppLogoRequestHolder(GetAppLogoRequest value)
    {
        super(value);
    }
}
