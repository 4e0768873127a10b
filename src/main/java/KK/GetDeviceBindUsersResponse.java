/*
 * Holds an int return code and an int array of user ids, and writes them to and reads them from an
 * Ice BasicStream in that fixed order. equals and hashCode work on the same two fields by content.
 */
package KK;

import Ice.IntSeqHelper;

public class GetDeviceBindUsersResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public int[] userIDList;

    public GetDeviceBindUsersResponse()
    {
    }

    public GetDeviceBindUsersResponse(int retCode, int[] userIDList)
    {
        this.retCode = retCode;
        this.userIDList = userIDList;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetDeviceBindUsersResponse _r = null;
        if(rhs instanceof GetDeviceBindUsersResponse)
        {
            _r = (GetDeviceBindUsersResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Arrays.equals compares element by element, so two responses whose lists hold the
            // same ids in the same order are equal, and two null lists also count as equal.
            if(!java.util.Arrays.equals(userIDList, _r.userIDList))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetDeviceBindUsersResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, userIDList);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        // super.clone copies fields shallowly, so the clone shares the same userIDList array, and
        // changing an element in one shows in the other.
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
        __os.writeInt(retCode);
        IntSeqHelper.write(__os, userIDList);
    }

    /**
     * The order must mirror __write: the int code first, then the int sequence through
     * IntSeqHelper.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        userIDList = IntSeqHelper.read(__is);
    }

    public static final long serialVersionUID = -1425106891L;
}
