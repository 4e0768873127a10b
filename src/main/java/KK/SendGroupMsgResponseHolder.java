/*
 * Wraps one SendGroupMsgResponse in an Ice Holder so it can be passed as an out-parameter.
 */
package KK;

import Ice.Holder;

public final class SendGroupMsgResponseHolder extends Holder<SendGroupMsgResponse>
{
    public
    SendGroupMsgResponseHolder()
    {
    }

    public
    SendGroupMsgResponseHolder(SendGroupMsgResponse value)
    {
        super(value);
    }
}
