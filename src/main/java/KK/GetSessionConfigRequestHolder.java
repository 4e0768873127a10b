/*
 * Boxes a GetSessionConfigRequest in an Ice Holder so a call can pass it as an out-parameter.
 */
package KK;

import Ice.Holder;

public final class GetSessionConfigRequestHolder extends Holder<GetSessionConfigRequest>
{
    public GetSessionConfigRequestHolder()
    {
    }

    public GetSessionConfigRequestHolder(GetSessionConfigRequest value)
    {
        super(value);
    }
}
