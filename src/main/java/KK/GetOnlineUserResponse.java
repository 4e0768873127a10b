/*
 * Carries a result code and two counts, mobileNum and pcNum, through Ice as three ints written and
 * read in declaration order. Two instances are equal only when all three ints match, and the hash
 * folds in the type id and then each int in that same order.
 */
package KK;

public class GetOnlineUserResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public int mobileNum;

    public int pcNum;

    public GetOnlineUserResponse()
    {
    }

    public GetOnlineUserResponse(int retCode, int mobileNum, int pcNum)
    {
        this.retCode = retCode;
        this.mobileNum = mobileNum;
        this.pcNum = pcNum;
    }

    /**
     * Compares the three ints in turn and stops at the first mismatch; anything not of this type,
     * null included, is unequal.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetOnlineUserResponse _r = null;
        if(rhs instanceof GetOnlineUserResponse)
        {
            _r = (GetOnlineUserResponse)rhs;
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

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetOnlineUserResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, mobileNum);
        __h = IceInternal.HashUtil.hashAdd(__h, pcNum);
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
     * The stream holds just three consecutive ints, so __read must take them back as retCode,
     * mobileNum, pcNum, or the counts swap without any error.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        __os.writeInt(mobileNum);
        __os.writeInt(pcNum);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        mobileNum = __is.readInt();
        pcNum = __is.readInt();
    }

    public static final long serialVersionUID = 50042458L;
}
