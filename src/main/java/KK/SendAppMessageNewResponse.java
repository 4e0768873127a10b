/*
 * Reply payload holding a return code, an HTTP status code, the response body bytes and an array
 * of HttpHeader entries. __write emits these four in declaration order and __read restores them in
 * the same order, handing the header array to HttpHeaderListHelper. equals and hashCode work by
 * value over all four fields, and clone is shallow.
 */
package KK;

public class SendAppMessageNewResponse implements Cloneable, java.io.Serializable
{
    public SendAppMessageNewResponse()
    {
    }

    public SendAppMessageNewResponse(int retCode, int httpStatusCode, byte[] httpContent, HttpHeader[] headerList)
    {
        this.retCode = retCode;
        this.httpStatusCode = httpStatusCode;
        this.httpContent = httpContent;
        this.headerList = headerList;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SendAppMessageNewResponse _r = null;
        if(rhs instanceof SendAppMessageNewResponse)
        {
            _r = (SendAppMessageNewResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(httpStatusCode != _r.httpStatusCode)
            {
                return false;
            }
            if(!java.util.Arrays.equals(httpContent, _r.httpContent))
            {
                return false;
            }
            // For the HttpHeader array, Arrays.equals pairs elements by position and calls each
            // element's equals, so the same headers in another order compare unequal.
            if(!java.util.Arrays.equals(headerList, _r.headerList))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SendAppMessageNewResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, httpStatusCode);
        __h = IceInternal.HashUtil.hashAdd(__h, httpContent);
        __h = IceInternal.HashUtil.hashAdd(__h, headerList);
        return __h;
    }

    /**
     * Shallow copy: the httpContent and headerList arrays are shared with the original rather than
     * duplicated.
     */
    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    /**
     * The order retCode, httpStatusCode, body, headers is the wire layout that __read expects.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        __os.writeInt(httpStatusCode);
        Ice.ByteSeqHelper.write(__os, httpContent);
        HttpHeaderListHelper.write(__os, headerList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        httpStatusCode = __is.readInt();
        httpContent = Ice.ByteSeqHelper.read(__is);
        headerList = HttpHeaderListHelper.read(__is);
    }

    public int retCode;

    public int httpStatusCode;

    public byte[] httpContent;

    public HttpHeader[] headerList;

    /**
     * Serialization id for java.io.Serializable; keeping it fixed lets earlier serialized forms
     * still be read.
     */
    public static final long serialVersionUID = 139693633L;
}
