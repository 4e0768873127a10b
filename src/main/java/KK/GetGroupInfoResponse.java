/*
 * Returns an integer code with an array of GroupInfo entries, supporting value comparison,
 * hashing, shallow cloning and Ice stream marshalling of retCode followed by the list.
 */
package KK;

public class GetGroupInfoResponse implements Cloneable,
        java.io.Serializable
{
    public int retCode;

    public GroupInfo[] groupList;

    public GetGroupInfoResponse()
    {
    }

    public GetGroupInfoResponse(int retCode, GroupInfo[] groupList)
    {
        this.retCode = retCode;
        this.groupList = groupList;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetGroupInfoResponse _r = null;
        if(rhs instanceof GetGroupInfoResponse)
        {
            _r = (GetGroupInfoResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Arrays.equals compares the lists by length and then each GroupInfo pair with equals,
            // with a null element equal only to null.
            if(!java.util.Arrays.equals(groupList, _r.groupList))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetGroupInfoResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, groupList);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: groupList and its GroupInfo elements stay shared.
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
        // The list is encoded by GroupInfoListHelper, and __read relies on that same helper to
        // decode it right after retCode.
        GroupInfoListHelper.write(__os, groupList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        groupList = GroupInfoListHelper.read(__is);
    }

    public static final long serialVersionUID = 134769884L;
}
