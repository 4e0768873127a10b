/*
 * Mutable box for one PushServiceMessageRequest, letting an Ice operation pass the struct out by
 * reference.
 */
package KK;

import Ice.Holder;

public final class PushServiceMessageRequestHolder extends Holder<PushServiceMessageRequest>
{
    public PushServiceMessageRequestHolder()
    {
    }

    public PushServiceMessageRequestHolder(PushServiceMessageRequest value)
    {
        super(value);
    }
}
