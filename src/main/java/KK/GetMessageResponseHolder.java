/*
 * Wraps one GetMessageResponse in an Ice Holder so it can be passed as an out parameter.
 */
package KK;

import Ice.Holder;

public final class GetMessageResponseHolder extends Holder<KK.GetMessageResponse>

{
    public
    GetMessageResponseHolder()
    {
    }

    public
    GetMessageResponseHolder(GetMessageResponse value)
    {
        super(value);
    }
}
