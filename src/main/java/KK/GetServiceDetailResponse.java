/*
 * Carries a result code and an array of ServiceInfo through Ice, with ServiceInfoListHelper
 * encoding the list after the int. Equality and hashing cover both fields, and clone is shallow.
 */
package KK;

public class GetServiceDetailResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public ServiceInfo[] serviceList;

    public GetServiceDetailResponse()
    {
    }

    public GetServiceDetailResponse(int retCode, ServiceInfo[] serviceList)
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
        GetServiceDetailResponse _r = null;
        if(rhs instanceof GetServiceDetailResponse)
        {
            _r = (GetServiceDetailResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Checks element by element with each ServiceInfo's equals; two null lists count as
            // equal, but a null list and an empty one do not.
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetServiceDetailResponse");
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

    /**
     * retCode goes first as a plain int, then the helper writes the whole list; __read takes them
     * back in the same order.
     */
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

    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    public static final long serialVersionUID = 1799458435L;
}
