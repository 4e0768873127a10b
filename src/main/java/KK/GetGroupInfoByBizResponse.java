/*
 * Pairs an integer return code with a GroupInfo6 result, giving value equality, hashing, shallow
 * cloning and Ice stream marshalling in the fixed order retCode then groupInfo.
 */
package KK;

public class GetGroupInfoByBizResponse implements Cloneable,
        java.io.Serializable
{
    public int retCode;

    public GroupInfo6 groupInfo;

    public GetGroupInfoByBizResponse()
    {
    }

    public GetGroupInfoByBizResponse(int retCode, GroupInfo6 groupInfo)
    {
        this.retCode = retCode;
        this.groupInfo = groupInfo;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetGroupInfoByBizResponse _r = null;
        if(rhs instanceof GetGroupInfoByBizResponse)
        {
            _r = (GetGroupInfoByBizResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Equal when both groupInfo values are null or the same object; otherwise the result
            // comes from GroupInfo6.equals.
            if(groupInfo != _r.groupInfo && (groupInfo == null || _r.groupInfo == null || !groupInfo.equals(_r.groupInfo)))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetGroupInfoByBizResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, groupInfo);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: the clone shares the same groupInfo object.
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
        // groupInfo is written without a null check, so it must be set before marshalling.
        groupInfo.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        // A fresh GroupInfo6 is created on every read, replacing any previous object rather than
        // filling it in place.
        groupInfo = new GroupInfo6();
        groupInfo.__read(__is);
    }

    public static final long serialVersionUID = 860754842L;
}
