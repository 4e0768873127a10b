/*
 * Carries a return code and a plain int array of user IDs, and streams them through Ice: the int
 * first, then the array via Ice.IntSeqHelper. __read takes them back in that order. equals
 * compares the IDs by value and position, and clone shares the array with the original.
 */
package KK;

public class GetSessionMemberResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public int[] userIDList;

    public GetSessionMemberResponse()
    {
    }

    public GetSessionMemberResponse(int retCode, int[] userIDList)
    {
        this.retCode = retCode;
        this.userIDList = userIDList;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if (this == rhs)
        {
            return true;
        }
        GetSessionMemberResponse _r = null;
        if (rhs instanceof GetSessionMemberResponse)
        {
            _r = (GetSessionMemberResponse)rhs;
        }

        if (_r != null)
        {
            if (retCode != _r.retCode)
            {
                return false;
            }
            // Arrays.equals on int arrays compares values position by position, so {3, 7} does not
            // equal {7, 3}. Two null arrays are equal.
            if (!java.util.Arrays.equals(userIDList, _r.userIDList))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetSessionMemberResponse");
        // The type name, retCode and userIDList are mixed in the same order that equals compares
        // them.
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, userIDList);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // This cannot throw because the class is Cloneable. The copy shares the userIDList
            // array with this object.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            assert false;
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        Ice.IntSeqHelper.write(__os, userIDList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        userIDList = Ice.IntSeqHelper.read(__is);
    }

    public static final long serialVersionUID = 821890624L;
}
