/*
 * Mutable box for one PushAppMessageResponse, used by Ice to return the struct through an out
 * parameter.
 */
package KK;

import Ice.Holder;

public final class PushAppMessageResponseHolder extends Holder<PushAppMessageResponse>
{
    public PushAppMessageResponseHolder()
    {
    }

    public PushAppMessageResponseHolder(PushAppMessageResponse value)
    {
        super(value);
    }
}
