/*
 * Boxes a GetSessionInfoRequest in an Ice Holder so a call can pass it as an out-parameter.
 */
package KK;

import Ice.Holder;

public final class GetSessionInfoRequestHolder extends Holder<GetSessionInfoRequest>
{
    public GetSessionInfoRequestHolder()
    {
    }

    public GetSessionInfoRequestHolder(GetSessionInfoRequest value)
    {
        super(value);
    }
}
