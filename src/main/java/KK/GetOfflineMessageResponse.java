/*
 * Carries a result code and an array of AppMessage through Ice, writing and reading them in one
 * fixed order with __write and __read. It compares, hashes and shallow-copies itself by those two
 * fields.
 */
package KK;

public class GetOfflineMessageResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    /**
     * May be null; equals then matches it only to another null array, and it compares elements
     * with their own equals.
     */
    public AppMessage[] msgList;

    public GetOfflineMessageResponse()
    {
    }

    public GetOfflineMessageResponse(int retCode, AppMessage[] msgList)
    {
        this.retCode = retCode;
        this.msgList = msgList;
    }

    /**
     * Null or any other type yields false, because instanceof fails and _r stays null.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetOfflineMessageResponse _r = null;
        if(rhs instanceof GetOfflineMessageResponse)
        {
            _r = (GetOfflineMessageResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(!java.util.Arrays.equals(msgList, _r.msgList))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetOfflineMessageResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, msgList);
        return __h;
    }

    /**
     * Object.clone is shallow, so the copy shares msgList with the original.
     */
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
        AppMessageListHelper.write(__os, msgList);
    }

    /**
     * Reads in the order __write writes, retCode then the list; swapping either side misaligns
     * every later field in the stream.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        msgList = AppMessageListHelper.read(__is);
    }

    public static final long serialVersionUID = 1135954273L;
}
