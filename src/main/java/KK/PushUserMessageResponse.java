/*
 * Holds the single int return code of a user-message push, with value equality, hashing, a shallow
 * clone and Ice stream marshalling of that one field.
 */
package KK;

public class PushUserMessageResponse implements Cloneable, java.io.Serializable
{
    public PushUserMessageResponse()
    {
    }

    public PushUserMessageResponse(int retCode)
    {
        this.retCode = retCode;
    }

    /**
     * True only for another PushUserMessageResponse with the same retCode; false for null or any
     * other type.
     */
    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        PushUserMessageResponse r = null;
        if(rhs instanceof PushUserMessageResponse)
        {
            r = (PushUserMessageResponse)rhs;
        }

        if(r != null)
        {
            if(this.retCode != r.retCode)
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::PushUserMessageResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, this.retCode);
        return __h;
    }

    /**
     * Object.clone copies the one primitive field, so the copy is independent of the original.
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
     * Writes one 32-bit int; __read must consume the same single int to stay in step with the
     * stream.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(this.retCode);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        this.retCode = __is.readInt();
    }

    public int retCode;

    public static final long serialVersionUID = -745660443L;
}
