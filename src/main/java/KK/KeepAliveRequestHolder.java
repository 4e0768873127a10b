package KK;

import Ice.Holder;

/**
 * Holder class for <code>KeepAliveRequest</code>
@see KeepAliveRequest
**/
public final class KeepAliveRequestHolder extends Holder<KeepAliveRequest>
{
    public KeepAliveRequestHolder()
    {
    }

    /**
     * Wraps a KeepAliveRequest so it can be returned through an out parameter.
     */
    public KeepAliveRequestHolder(KeepAliveRequest value)
    {
        super(value);
    }
}
