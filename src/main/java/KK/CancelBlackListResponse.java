/*
 * Value struct carrying one int result code, with field equality, hashing, shallow cloning and Ice
 * stream marshalling. __write and __read each handle that single int, so they must be changed
 * together if fields are added.
 */
package KK;

public class CancelBlackListResponse implements Cloneable, java.io.Serializable
{
    public static final long serialVersionUID = -1955447262L;

    public int retCode;

    public CancelBlackListResponse()
    {
    }

    public CancelBlackListResponse(int retCode)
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
        // Stays null for null or any other type, which then falls through to return false.
        CancelBlackListResponse _r = null;
        if(rhs instanceof CancelBlackListResponse)
        {
            _r = (CancelBlackListResponse)rhs;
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

    @Override
    public int hashCode()
    {
        int __h = 5381;
        // The type name is hashed first, so this struct and another whose only field is an equal
        // int still start from different seeds.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::CancelBlackListResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        return __h;
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            // With only an int field, the shallow copy from Object.clone fully separates the clone
            // from this object.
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

    public void __read(IceInternal.BasicStream __is)
    {
        // Must read exactly what __write wrote, one int, to keep the stream in step.
        retCode = __is.readInt();
    }
}
