/*
 * Wraps one SendServiceMessageResponse in an Ice Holder so it can be passed as an out-parameter.
 */
package KK;

import Ice.Holder;

public final class SendServiceMessageResponseHolder extends Holder<SendServiceMessageResponse>
{
    public
    SendServiceMessageResponseHolder()
    {
    }

    public
    SendServiceMessageResponseHolder(SendServiceMessageResponse value)
    {
        super(value);
    }
}
