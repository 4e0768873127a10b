/*
 * Reply payload with a return code, a cookie map and a nested AppMessage, marshalled over Ice
 * streams. __write sends retCode, then the cookies through appCookieMapHelper, then lets message
 * write itself. __read reads them back in that order and creates a new AppMessage to fill. equals
 * and hashCode use all three fields, and clone is shallow.
 */
package KK;

public class SendAppMessageResponse implements Cloneable, java.io.Serializable
{
    public SendAppMessageResponse()
    {
    }

    public SendAppMessageResponse(int retCode, java.util.Map<String, String> cookies, AppMessage message)
    {
        this.retCode = retCode;
        this.cookies = cookies;
        this.message = message;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SendAppMessageResponse _r = null;
        if(rhs instanceof SendAppMessageResponse)
        {
            _r = (SendAppMessageResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Cookie maps compare by entries; both null is equal, exactly one null is unequal.
            if(cookies != _r.cookies && (cookies == null || _r.cookies == null || !cookies.equals(_r.cookies)))
            {
                return false;
            }
            if(message != _r.message && (message == null || _r.message == null || !message.equals(_r.message)))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SendAppMessageResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, cookies);
        __h = IceInternal.HashUtil.hashAdd(__h, message);
        return __h;
    }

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
     * Requires a non-null message, since its __write is called directly; a null leaves a partly
     * written stream and throws NullPointerException.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        appCookieMapHelper.write(__os, cookies);
        message.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        cookies = appCookieMapHelper.read(__is);
        // The decoded message is a new object rather than the one this response held before.
        message = new AppMessage();
        message.__read(__is);
    }

    public int retCode;

    public java.util.Map<String, String> cookies;

    public AppMessage message;

    public static final long serialVersionUID = 816492939L;
}
