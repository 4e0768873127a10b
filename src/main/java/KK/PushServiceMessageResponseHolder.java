/*
 * Mutable box for one PushServiceMessageResponse, used by Ice to return the struct through an out
 * parameter.
 */
package KK;

import Ice.Holder;

public final class PushServiceMessageResponseHolder extends Holder<PushServiceMessageResponse>
{
    public PushServiceMessageResponseHolder()
    {
    }

    public PushServiceMessageResponseHolder(PushServiceMessageResponse value)
    {
        super(value);
    }
}
