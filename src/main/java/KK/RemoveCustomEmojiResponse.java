/*
 * Carries one integer result code as a value: equality and hashing use only that code, clone gives
 * a field copy, and the stream methods read and write it as a single int.
 */
package KK;

public class RemoveCustomEmojiResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public RemoveCustomEmojiResponse()
    {
    }

    public RemoveCustomEmojiResponse(int retCode)
    {
        this.retCode = retCode;
    }

    /**
     * A non-matching type or null gives false; otherwise retCode alone decides.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        RemoveCustomEmojiResponse _r = null;
        if(rhs instanceof RemoveCustomEmojiResponse)
        {
            _r = (RemoveCustomEmojiResponse)rhs;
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::RemoveCustomEmojiResponse");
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
        __os.writeInt(retCode);
    }

    /**
     * Must stay in step with __write: one int and nothing else.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
    }

    public static final long serialVersionUID = 1000374000L;
}
