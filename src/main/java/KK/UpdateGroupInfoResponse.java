/*
 * Carries the result of a group information update: an int return code and a long lastUpdate
 * timestamp. __write sends retCode as an int and then lastUpdate as a long, and __read takes them
 * back in that same order, so the two methods must stay aligned. Two responses are equal exactly
 * when both fields match. clone gives a field-for-field copy.
 */
package KK;

/**
 * 
 * 更新群组信息响应。<br>
 * 
 **/
public class UpdateGroupInfoResponse
    implements java.lang.Cloneable, java.io.Serializable
{
    /**
     * 返回码.<br>
     * 
     **/
    public int retCode;

    /**
     * 时间戳.<br>
     * 
     **/
    public long lastUpdate;

    public UpdateGroupInfoResponse()
    {
    }

    public UpdateGroupInfoResponse(int retCode, long lastUpdate)
    {
        this.retCode = retCode;
        this.lastUpdate = lastUpdate;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        UpdateGroupInfoResponse _r = null;
        if(rhs instanceof UpdateGroupInfoResponse)
        {
            _r = (UpdateGroupInfoResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(lastUpdate != _r.lastUpdate)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        // The hash is seeded with 5381 and the scoped type name, then retCode and lastUpdate,
        // which are the same two fields that equals compares.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::UpdateGroupInfoResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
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
        __os.writeLong(lastUpdate);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        lastUpdate = __is.readLong();
    }

    public static final long serialVersionUID = 1430090685L;
}
