/*
 * Wraps one GetMessageRequest in an Ice Holder so it can be passed as an out parameter.
 */
package KK;

import Ice.Holder;

public final class GetMessageRequestHolder extends Holder<KK.GetMessageRequest>

{
    public
    GetMessageRequestHolder()
    {
    }

    public
    GetMessageRequestHolder(GetMessageRequest value)
    {
        super(value);
    }
}
