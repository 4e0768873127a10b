/*
 * Wraps a ReadServiceMessageResponse in an Ice Holder so a call can hand it back through an
 * out-parameter.
 */
package KK;

import Ice.Holder;

public final class ReadServiceMessageResponseHolder extends Holder<ReadServiceMessageResponse>
{
    public ReadServiceMessageResponseHolder()
    {
    }

    public ReadServiceMessageResponseHolder(ReadServiceMessageResponse value)
    {
        super(value);
    }

}
