/*
 * Wraps a single int retCode with value equality, a hash seeded by the scoped type name, a shallow
 * clone, and marshaling of that one int through an Ice BasicStream.
 */
package KK;

public class PushAppBadgeResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public PushAppBadgeResponse()
    {
    }

    public PushAppBadgeResponse(int retCode)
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
        PushAppBadgeResponse _r = null;
        if(rhs instanceof PushAppBadgeResponse)
        {
            _r = (PushAppBadgeResponse)rhs;
        }

        if(_r != null)
        {
            // Equality depends only on retCode, and because the check uses instanceof, an instance
            // of a subclass can compare equal to this one.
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::PushAppBadgeResponse");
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
        // Writes exactly one Ice int, four bytes, so __read must consume the same single int to
        // stay aligned with the stream.
        __os.writeInt(retCode);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
    }

    public static final long serialVersionUID = -1205431877L;
}
