package KK;

public class SyncServiceResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    /**
     * The constructor and clone() copy only the array reference, so every copy sees changes to the
     * list's elements.
     */
    public ServiceInfo[] serviceList;

    public SyncServiceResponse()
    {
    }

    public SyncServiceResponse(int retCode, ServiceInfo[] serviceList)
    {
        this.retCode = retCode;
        this.serviceList = serviceList;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SyncServiceResponse _r = null;
        if(rhs instanceof SyncServiceResponse)
        {
            _r = (SyncServiceResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Arrays.equals checks lengths and then each ServiceInfo with equals, so order
            // matters: the same entries in another order are unequal.
            if(!java.util.Arrays.equals(serviceList, _r.serviceList))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SyncServiceResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, serviceList);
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
        ServiceInfoListHelper.write(__os, serviceList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        serviceList = ServiceInfoListHelper.read(__is);
    }

    public static final long serialVersionUID = -757762429L;
}
