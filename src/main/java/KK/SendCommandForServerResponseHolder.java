/*
 * Holds one SendCommandForServerResponse in the Ice Holder's value field, so a call can hand it
 * back as an out-parameter.
 */
package KK;

import Ice.Holder;

public final class SendCommandForServerResponseHolder extends Holder<SendCommandForServerResponse>
{
    public
    SendCommandForServerResponseHolder()
    {
    }

    public
    SendCommandForServerResponseHolder(SendCommandForServerResponse value)
    {
        super(value);
    }
}
