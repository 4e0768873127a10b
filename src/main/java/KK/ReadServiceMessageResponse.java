/*
 * Holds the single return code from a service message read, streamed through Ice as one int.
 * __write and __read must keep matching, and adding a field to one side alone would break decoding
 * for peers. equals, hashCode and clone depend only on retCode.
 */
package KK;

public class ReadServiceMessageResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public ReadServiceMessageResponse()
    {
    }

    public ReadServiceMessageResponse(int retCode)
    {
        this.retCode = retCode;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        ReadServiceMessageResponse _r = null;
        if(rhs instanceof ReadServiceMessageResponse)
        {
            _r = (ReadServiceMessageResponse)rhs;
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

    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::ReadServiceMessageResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        return __h;
    }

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

    public void __write(IceInternal.BasicStream __os)
    {
        // The reply encodes to exactly 4 bytes. For example, retCode 2 is sent as one int with no
        // other fields.
        __os.writeInt(retCode);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
    }

    public static final long serialVersionUID = 88735493L;
}
