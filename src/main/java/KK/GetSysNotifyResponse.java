/*
 * Pairs a return code with an array of SysNotify entries as a response structure, with value
 * equality, hashing, shallow cloning and Ice stream marshaling. __write sends retCode then the
 * list through SysNotifyListHelper, and __read restores both in the same order.
 */
package KK;

public class GetSysNotifyResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public SysNotify[] notifyList;

    public GetSysNotifyResponse()
    {
    }

    public GetSysNotifyResponse(int retCode, SysNotify[] notifyList)
    {
        this.retCode = retCode;
        this.notifyList = notifyList;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetSysNotifyResponse _r = null;
        if(rhs instanceof GetSysNotifyResponse)
        {
            _r = (GetSysNotifyResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Compares the lists element by element with SysNotify.equals; two nulls are equal,
            // null and an empty array are not.
            if(!java.util.Arrays.equals(notifyList, _r.notifyList))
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
        // Seed 5381, then the type ID, retCode and notifyList in that order.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetSysNotifyResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, notifyList);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy sharing notifyList with the original.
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
        SysNotifyListHelper.write(__os, notifyList);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        // Read order mirrors __write: the int first, then the list.
        retCode = __is.readInt();
        notifyList = SysNotifyListHelper.read(__is);
    }

    public static final long serialVersionUID = -225604309L;
}
