/*
 * Boxes a GetSessionListRequest in an Ice Holder so a call can pass it as an out-parameter.
 */
package KK;

import Ice.Holder;

public final class GetSessionListRequestHolder extends Holder<GetSessionListRequest>
{
    public GetSessionListRequestHolder()
    {
    }

    public GetSessionListRequestHolder(GetSessionListRequest value)
    {
        super(value);
    }
}
