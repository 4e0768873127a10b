/*
 * Carries a single int return code and encodes it to, or decodes it from, a BasicStream as one
 * int. equals, hashCode and clone all rest on that one field.
 */
package KK;

/**
 * 
 *资源有效性校验返回包
 *
 **/
public class CheckResValidResponse implements Cloneable, java.io.Serializable
{
    public static final long serialVersionUID = -325068651L;

    /**
     * 返回码
     **/
    public int retCode;

    public CheckResValidResponse()
    {
    }

    public CheckResValidResponse(int retCode)
    {
        this.retCode = retCode;
    }

    /**
     * Two responses are equal exactly when their retCode values match; null or another type gives
     * false.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        CheckResValidResponse _r = null;
        if(rhs instanceof CheckResValidResponse)
        {
            _r = (CheckResValidResponse)rhs;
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

    public int hashCode()
    {
        // The type id string is mixed in before retCode, so the result depends on the type as well
        // as on the code.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::CheckResValidResponse");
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

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
    }
}
