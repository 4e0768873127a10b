/*
 * Carries only the int return code of a message report and sends it over an Ice stream as one int.
 * equals, hashCode and clone all reduce to that one value.
 */
package KK;

import java.io.Serializable;

public class SendMessageReportResponse implements Cloneable, Serializable
{
    public int retCode;

    public SendMessageReportResponse()
    {
    }

    public SendMessageReportResponse(int retCode)
    {
        this.retCode = retCode;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SendMessageReportResponse _r = null;
        if(rhs instanceof SendMessageReportResponse)
        {
            _r = (SendMessageReportResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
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
        // The type ID goes in before retCode, so the hash depends on the type as well as the code.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SendMessageReportResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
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
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
    }

    /**
     * Fixed Java serialization ID: changing it breaks the deserializing of instances stored
     * earlier.
     */
    public static final long serialVersionUID = 1896909368L;
}
