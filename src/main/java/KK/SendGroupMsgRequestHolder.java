/*
 * Wraps one SendGroupMsgRequest in an Ice Holder so it can be passed as an out-parameter.
 */
package KK;

import Ice.Holder;

public final class SendGroupMsgRequestHolder extends Holder<SendGroupMsgRequest>
{
    public
    SendGroupMsgRequestHolder()
    {
    }

    public
    SendGroupMsgRequestHolder(SendGroupMsgRequest value)
    {
        super(value);
    }
}
