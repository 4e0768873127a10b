/*
 * Wraps one SendCommandResponse in an Ice Holder so it can be passed as an out-parameter.
 */
package KK;

import Ice.Holder;

public final class SendCommandResponseHolder extends Holder<SendCommandResponse>
{
    public
    SendCommandResponseHolder()
    {
    }

    public
    SendCommandResponseHolder(SendCommandResponse value)
    {
        super(value);
    }
}
