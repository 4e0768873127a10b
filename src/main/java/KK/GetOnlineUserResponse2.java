/*
 * Carries a result code and three counts, mobileNum, pcNum and totalNum, through Ice as four ints
 * in declaration order. It has field-by-field equality, a hash over the type id and each int, and
 * a shallow clone.
 */
package KK;

public class GetOnlineUserResponse2 implements Cloneable, java.io.Serializable
{
    public int retCode;

    public int mobileNum;

    public int pcNum;

    /**
     * Stored as given; nothing here derives it from mobileNum and pcNum, so counts of 3 and 5 may
     * arrive with any total.
     */
    public int totalNum;

    public GetOnlineUserResponse2()
    {
    }

    public GetOnlineUserResponse2(int retCode, int mobileNum, int pcNum, int totalNum)
    {
        this.retCode = retCode;
        this.mobileNum = mobileNum;
        this.pcNum = pcNum;
        this.totalNum = totalNum;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetOnlineUserResponse2 _r = null;
        if(rhs instanceof GetOnlineUserResponse2)
        {
            _r = (GetOnlineUserResponse2)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(mobileNum != _r.mobileNum)
            {
                return false;
            }
            if(pcNum != _r.pcNum)
            {
                return false;
            }
            if(totalNum != _r.totalNum)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * The hash takes the fields in the same order equals checks them, so equal instances always
     * hash alike.
     */
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetOnlineUserResponse2");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, mobileNum);
        __h = IceInternal.HashUtil.hashAdd(__h, pcNum);
        __h = IceInternal.HashUtil.hashAdd(__h, totalNum);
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

    /**
     * __read consumes these same four ints in this order; dropping or reordering one on either
     * side shifts every later value.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        __os.writeInt(mobileNum);
        __os.writeInt(pcNum);
        __os.writeInt(totalNum);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        mobileNum = __is.readInt();
        pcNum = __is.readInt();
        totalNum = __is.readInt();
    }

    /**
     * Serialization version for java.io.Serializable, separate from the one in
     * GetOnlineUserResponse.
     */
    public static final long serialVersionUID = 1242188283L;
}
