/*
 * Holds a result code and a resource identifier as a value that can be compared, hashed,
 * shallow-copied and written to or read from an Ice stream, with __read taking the two ints back
 * in the order __write puts them out.
 */
package KK;

/**
 * 创建资源下载响应报文
 **/
public class CreateResDownTaskResponse implements java.lang.Cloneable, java.io.Serializable
{
    /**
     * 响应码
     **/
    public int retCode;

    /**
     * 资源ID
     **/
    public int resourceID;

    public CreateResDownTaskResponse()
    {
    }

    public CreateResDownTaskResponse(int retCode, int resourceID)
    {
        this.retCode = retCode;
        this.resourceID = resourceID;
    }

    /**
     * Two instances are equal only when both int fields match; a null or other-typed argument
     * fails the instanceof test, leaves _r null and yields false.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        CreateResDownTaskResponse _r = null;
        if(rhs instanceof CreateResDownTaskResponse)
        {
            _r = (CreateResDownTaskResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(resourceID != _r.resourceID)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * The hash starts at 5381, folds in the scoped type name, then each field in declaration
     * order.
     */
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::CreateResDownTaskResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, resourceID);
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
        __os.writeInt(resourceID);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        resourceID = __is.readInt();
    }

    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    public static final long serialVersionUID = -745512194L;
}
