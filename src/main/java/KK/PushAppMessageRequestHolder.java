/*
 * Mutable box for one PushAppMessageRequest, so an Ice operation can hand the struct back as an
 * out parameter.
 */
package KK;

import Ice.Holder;

public final class PushAppMessageRequestHolder extends Holder<PushAppMessageRequest>
{
    public PushAppMessageRequestHolder()
    {
    }

    public PushAppMessageRequestHolder(PushAppMessageRequest value)
    {
        super(value);
    }
}
