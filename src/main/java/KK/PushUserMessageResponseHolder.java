/*
 * Mutable box for one PushUserMessageResponse, used by Ice to return the struct through an out
 * parameter.
 */
package KK;

import Ice.Holder;

public final class PushUserMessageResponseHolder extends Holder<PushUserMessageResponse>
{
    public PushUserMessageResponseHolder()
    {
    }

    public PushUserMessageResponseHolder(PushUserMessageResponse value)
    {
        super(value);
    }
}
