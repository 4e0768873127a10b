/*
 * Wraps a KeepAliveResponse so an Ice operation can hand it back through an out-parameter.
 */
package KK;

import Ice.Holder;

/**
 * Holder class for <code>KeepAliveResponse</code>
@see KeepAliveResponse
**/
public final class KeepAliveResponseHolder extends Holder<KeepAliveResponse>
{
    public KeepAliveResponseHolder()
    {
    }

    public KeepAliveResponseHolder(KeepAliveResponse value)
    {
        super(value);
    }
}
