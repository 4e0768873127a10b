/*
 * Holds two ints, a return code and a count, as a response structure, with value equality,
 * hashing, cloning and Ice stream marshaling. __write emits retCode then count and __read reads
 * them in that order; since both are ints, swapping the order would silently exchange the values
 * rather than fail.
 */
package KK;

public class GetSysNotifyUnReadResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public int count;

    public GetSysNotifyUnReadResponse()
    {
    }

    public GetSysNotifyUnReadResponse(int retCode, int count)
    {
        this.retCode = retCode;
        this.count = count;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        // The same instance short-circuits to true; a null or other-typed argument leaves _r null
        // and falls through to false.
        if(this == rhs)
        {
            return true;
        }
        GetSysNotifyUnReadResponse _r = null;
        if(rhs instanceof GetSysNotifyUnReadResponse)
        {
            _r = (GetSysNotifyUnReadResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(count != _r.count)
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
        // Seed 5381, then the type ID, retCode and count in that order.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetSysNotifyUnReadResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, count);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // With only primitive fields, the copy from Object.clone shares nothing with the
            // original.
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
        __os.writeInt(count);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        count = __is.readInt();
    }

    public static final long serialVersionUID = 96186272L;
}
