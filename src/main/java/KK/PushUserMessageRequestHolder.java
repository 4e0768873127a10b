/*
 * Mutable box for one PushUserMessageRequest, so Ice can pass the struct back as an out parameter.
 */
package KK;

import Ice.Holder;

public final class PushUserMessageRequestHolder extends Holder<PushUserMessageRequest>
{
    public PushUserMessageRequestHolder()
    {
    }

    public PushUserMessageRequestHolder(PushUserMessageRequest value)
    {
        super(value);
    }
}
