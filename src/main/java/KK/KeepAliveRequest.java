/*
 * Carries the single int device id of a heartbeat request as an Ice struct, with value equality, a
 * matching hash, a shallow clone and stream encoding of that one int.
 */
package KK;

/**
 * 保持心跳请求结构
**/
public class KeepAliveRequest implements Cloneable, java.io.Serializable
{
    /**
     * 设备来源
     **/
    public int deviceID;

    public KeepAliveRequest()
    {
    }

    public KeepAliveRequest(int deviceID)
    {
        this.deviceID = deviceID;
    }

    /**
     * Equal only to another KeepAliveRequest with the same deviceID; null or any other type gives
     * false.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        KeepAliveRequest _r = null;
        if(rhs instanceof KeepAliveRequest)
        {
            _r = (KeepAliveRequest)rhs;
        }

        if(_r != null)
        {
            if(deviceID != _r.deviceID)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Starts from 5381 and mixes in the type id before deviceID.
     */
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::KeepAliveRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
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
        __os.writeInt(deviceID);
    }

    /**
     * Reads back the one int that __write writes.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
    }

     /**
      * Java serialization version id; changing it makes old serialized requests unreadable.
      */
     public static final long serialVersionUID = 528241060L;
}
