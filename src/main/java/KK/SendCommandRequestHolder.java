/*
 * Wraps one SendCommandRequest in an Ice Holder so it can be passed as an out-parameter.
 */
package KK;

import Ice.Holder;

public final class SendCommandRequestHolder extends Holder<SendCommandRequest>
{
    public
    SendCommandRequestHolder()
    {
    }

    public
    SendCommandRequestHolder(SendCommandRequest value)
    {
        super(value);
    }
}
