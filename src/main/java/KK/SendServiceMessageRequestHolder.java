/*
 * Wraps one SendServiceMessageRequest in an Ice Holder so it can be passed as an out-parameter.
 */
package KK;

import Ice.Holder;

public final class SendServiceMessageRequestHolder extends Holder<SendServiceMessageRequest>
{
    public
    SendServiceMessageRequestHolder()
    {
    }

    public
    SendServiceMessageRequestHolder(SendServiceMessageRequest value)
    {
        super(value);
    }
}
