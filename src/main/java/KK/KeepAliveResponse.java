/*
 * Carries the int return code of a heartbeat reply as an Ice struct, with value equality on
 * retCode, a matching hash, a shallow clone and stream encoding of that one int.
 */
package KK;

/**
 * 保持心跳应答结构
**/
public class KeepAliveResponse implements Cloneable, java.io.Serializable
{
    /**
     * 状态属性
    **/
    public int retCode;

    public KeepAliveResponse()
    {
    }

    public KeepAliveResponse(int retCode)
    {
        this.retCode = retCode;
    }

    /**
     * Equal only to another KeepAliveResponse with the same retCode; null or any other type gives
     * false.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        KeepAliveResponse _r = null;
        if(rhs instanceof KeepAliveResponse)
        {
            _r = (KeepAliveResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Starts from 5381 and mixes in the type id before retCode.
     */
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::KeepAliveResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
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
     * Writes retCode as the struct's only field; __read takes it back the same way.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
    }

     /**
      * Java serialization version id for this class.
      */
     public static final long serialVersionUID = 1765941261L;
}
