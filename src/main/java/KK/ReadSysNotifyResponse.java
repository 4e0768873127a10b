/*
 * Holds the reply to a system-notification read: a single int retCode. __write and __read move
 * that one field over an Ice stream. equals and hashCode depend only on it, so any two replies
 * with the same code are interchangeable, and clone gives an independent copy.
 */
package KK;

public class ReadSysNotifyResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public ReadSysNotifyResponse()
    {
    }

    public ReadSysNotifyResponse(int retCode)
    {
        this.retCode = retCode;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        ReadSysNotifyResponse _r = null;
        if(rhs instanceof ReadSysNotifyResponse)
        {
            _r = (ReadSysNotifyResponse)rhs;
        }

        if(_r != null)
        {
            // Replies carrying retCode 0 and 1 are unequal; two separate replies both carrying 0
            // are equal.
            if(retCode != _r.retCode)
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::ReadSysNotifyResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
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

    public void __write(IceInternal.BasicStream __os)
    {
        // Only one int is written, so a peer expecting more fields would misread what follows.
        __os.writeInt(retCode);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
    }

    /**
     * Changing this value breaks deserialization of stored replies.
     */
    public static final long serialVersionUID = 1726024841L;
}
