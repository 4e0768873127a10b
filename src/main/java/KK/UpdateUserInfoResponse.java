/*
 * Carries the result of an employee information update: an int return code and a long lastUpdate
 * timestamp. __write sends the int and then the long, and __read reads them back in that same
 * order. Two responses are equal only when both fields match, and clone copies both values.
 */
package KK;

/**
 * 
 * 更新员工信息响应类。<br>
 * 
 **/
public class UpdateUserInfoResponse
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

    public UpdateUserInfoResponse()
    {
    }

    public UpdateUserInfoResponse(int retCode, long lastUpdate)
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
        UpdateUserInfoResponse _r = null;
        if(rhs instanceof UpdateUserInfoResponse)
        {
            _r = (UpdateUserInfoResponse)rhs;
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
        // The hash is seeded with 5381 and the scoped type name, then retCode and lastUpdate, the
        // two fields that equals compares.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::UpdateUserInfoResponse");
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

    public static final long serialVersionUID = 1857885843L;
}
