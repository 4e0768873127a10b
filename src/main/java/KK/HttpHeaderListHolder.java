/*
 * Wraps an HttpHeader array so an Ice operation can hand it back through an out-parameter.
 */
package KK;

import Ice.Holder;

/**
 *  <b>元素为HttpHeader的List参数</b><br/>
@see HttpHeader
**/
public final class HttpHeaderListHolder extends Holder<HttpHeader[]>
{
    public HttpHeaderListHolder()
    {
    }

    public HttpHeaderListHolder(HttpHeader[] value)
    {
        super(value);
    }
}
