/*
 * Pairs a result code with one SessionMessage for Ice streaming. equals and hashCode use both
 * fields, comparing the message with its own equals. __write and __read stream the code first and
 * then the nested message.
 */
package KK;

public class GetMessageResponse implements Cloneable, java.io.Serializable
{

    public int retCode;

    /**
     * This field is null after the no-argument constructor. __write dereferences it, so it must be
     * set before the object is written.
     */
    public SessionMessage message;

    public GetMessageResponse()
    {
    }

    public GetMessageResponse(int retCode, SessionMessage message)
    {
        this.retCode = retCode;
        this.message = message;
    }

    public boolean equals(java.lang.Object rhs)
    {

        if (this == rhs)
        {
            return true;
        }
        GetMessageResponse _r = null;
        if (rhs instanceof GetMessageResponse)
        {
            _r = (GetMessageResponse) rhs;
        }

        if (_r != null)
        {
            if (retCode != _r.retCode)
            {
                return false;
            }
            // If both sides hold the same reference, including both null, the check passes. If
            // exactly one side is null, the responses are unequal.
            if (message != _r.message)
            {
                if (message == null || _r.message == null || !message.equals(_r.message))
                {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {

        // The type ID goes in before retCode and message, so equal responses hash alike.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h , "::KK::GetMessageResponse");

        __h = IceInternal.HashUtil.hashAdd(__h,retCode);
        __h = IceInternal.HashUtil.hashAdd(__h,message);


        return __h;
    }

    public java.lang.Object
    clone()
    {

        java.lang.Object o = null;
        try
        {
            // This is a shallow copy, so the clone shares the same SessionMessage instance with
            // the original.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        message.__write(__os);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        // A new SessionMessage is built on each read, so any object previously referenced by
        // message is left unchanged.
        message = new SessionMessage();
        message.__read(__is);
    }

    public static final long serialVersionUID = -1197540400L;
}
