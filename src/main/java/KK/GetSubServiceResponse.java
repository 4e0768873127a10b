/*
 * Pairs a return code with an array of ServiceInfo as a response structure, with value equality,
 * hashing, shallow cloning and Ice stream marshaling. __write sends retCode and then the list
 * through ServiceInfoListHelper, and __read restores them in the same order.
 */
package KK;

public class GetSubServiceResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public ServiceInfo[] serviceList;

    public GetSubServiceResponse()
    {
    }

    public GetSubServiceResponse(int retCode, ServiceInfo[] serviceList)
    {
        this.retCode = retCode;
        this.serviceList = serviceList;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetSubServiceResponse _r = null;
        if(rhs instanceof GetSubServiceResponse)
        {
            _r = (GetSubServiceResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Element-wise comparison through each ServiceInfo's equals; two null lists count as
            // equal, but null versus an empty array does not.
            if(!java.util.Arrays.equals(serviceList, _r.serviceList))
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
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetSubServiceResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, serviceList);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: the clone and the original share one serviceList array.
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
        ServiceInfoListHelper.write(__os, serviceList);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        // retCode must be read before the list because __write emitted it first.
        retCode = __is.readInt();
        serviceList = ServiceInfoListHelper.read(__is);
    }

    public static final long serialVersionUID = -172391178L;
}
