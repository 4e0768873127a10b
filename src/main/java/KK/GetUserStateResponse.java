/*
 * Carries the reply to a state request: a return code and an array of UserState entries. __write
 * and __read pass the code and then the list, through UserStateListHelper, over an Ice BasicStream
 * in matching order. equals and hashCode cover both fields, and clone is shallow.
 */
package KK;

public class GetUserStateResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public UserState[] stateList;

    public GetUserStateResponse()
    {
    }

    public GetUserStateResponse(int retCode, UserState[] stateList)
    {
        this.retCode = retCode;
        this.stateList = stateList;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetUserStateResponse _r = null;
        if(rhs instanceof GetUserStateResponse)
        {
            _r = (GetUserStateResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // UserState entries are compared pairwise with their own equals, and two null lists
            // count as equal.
            if(!java.util.Arrays.equals(stateList, _r.stateList))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetUserStateResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, stateList);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The clone shares the stateList array and its UserState objects with the original.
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
        UserStateListHelper.write(__os, stateList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        // Must follow __write's order: retCode first, then the list.
        retCode = __is.readInt();
        stateList = UserStateListHelper.read(__is);
    }

    public static final long serialVersionUID = -1896030781L;
}
