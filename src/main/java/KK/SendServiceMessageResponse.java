/*
 * Returns an int code together with a SessionMessage. On an Ice stream the code comes first and
 * the message writes itself after it. __read builds a fresh SessionMessage to fill. clone is
 * shallow, so the copy holds the same message object.
 */
package KK;

import java.io.Serializable;

public class SendServiceMessageResponse implements Cloneable, Serializable
{
    public int retCode;

    public SessionMessage message;

    public SendServiceMessageResponse()
    {
    }

    public SendServiceMessageResponse(int retCode, SessionMessage message)
    {
        this.retCode = retCode;
        this.message = message;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SendServiceMessageResponse _r = null;
        if(rhs instanceof SendServiceMessageResponse)
        {
            _r = (SendServiceMessageResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Passes when both refer to the same object or both are null. Otherwise both must be
            // non-null and SessionMessage.equals must agree.
            if(message != _r.message && (message == null || _r.message == null || !message.equals(_r.message)))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int
    hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SendServiceMessageResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, message);
        return __h;
    }

    public java.lang.Object
    clone()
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

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        // message must be non-null before writing, since it is dereferenced here.
        message.__write(__os);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        // The message read replaces any SessionMessage held before.
        message = new SessionMessage();
        message.__read(__is);
    }

    public static final long serialVersionUID = 891964807L;
}
