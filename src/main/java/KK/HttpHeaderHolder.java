package KK;

import Ice.Holder;

/**
 * Holder class for <code>HttpHeader</code>
@see HttpHeader
**/
public final class HttpHeaderHolder extends Holder<HttpHeader>
{
    public HttpHeaderHolder()
    {
    }

    /**
     * Wraps an HttpHeader so it can be returned through an out parameter.
     */
    public HttpHeaderHolder(HttpHeader value)
    {
        super(value);
    }
}
