package KK;

public class SyncOrgUserResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    /**
     * clone() copies only this array reference, so the clone and the original share the same array
     * and its elements.
     */
    public OrgUserFileInfo[] orgFileInfoList;

    public SyncOrgUserResponse()
    {
    }

    public SyncOrgUserResponse(int retCode, OrgUserFileInfo[] orgFileInfoList)
    {
        this.retCode = retCode;
        this.orgFileInfoList = orgFileInfoList;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SyncOrgUserResponse _r = null;
        if(rhs instanceof SyncOrgUserResponse)
        {
            _r = (SyncOrgUserResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Arrays.equals compares lengths and then each element with its equals method, so two
            // null lists also compare equal.
            if(!java.util.Arrays.equals(orgFileInfoList, _r.orgFileInfoList))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SyncOrgUserResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, orgFileInfoList);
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
        __os.writeInt(retCode);
        OrgUserFileInfoListHelper.write(__os, orgFileInfoList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        orgFileInfoList = OrgUserFileInfoListHelper.read(__is);
    }

    public static final long serialVersionUID = 2112688058L;
}
