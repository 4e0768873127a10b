/*
 * Carries an int result code and a long setTopTime. equals compares both fields, and hashCode
 * folds the type name and then both fields. clone copies the object, and __write and __read stream
 * the pair as an int followed by a long.
 */
package KK;

public class SetServiceTopResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public long setTopTime;

    public SetServiceTopResponse()
    {
    }

    public SetServiceTopResponse(int retCode, long setTopTime)
    {
        this.retCode = retCode;
        this.setTopTime = setTopTime;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // Null or a foreign type leaves _r null, and the method returns false.
        SetServiceTopResponse _r = null;
        if(rhs instanceof SetServiceTopResponse)
        {
            _r = (SetServiceTopResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(setTopTime != _r.setTopTime)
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
        // Folding the type name before the fields makes this differ from other types holding the
        // same int and long.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SetServiceTopResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, setTopTime);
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
        // The int is written before the long. __read must read an int and then a long, or both
        // values come out wrong.
        __os.writeInt(retCode);
        __os.writeLong(setTopTime);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        setTopTime = __is.readLong();
    }

    public static final long serialVersionUID = 134653102L;
}
