/*
 * Wraps a single int result code for a password change. Ice streams send it as one int, and
 * responses are compared, hashed and copied by that code alone.
 */
package KK;

/**
 *  修改密码响应
 */
public class ModifyPwdResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public ModifyPwdResponse()
    {
    }

    public ModifyPwdResponse(int retCode)
    {
        this.retCode = retCode;
    }

    /**
     * The identity check comes first. Otherwise only another ModifyPwdResponse with the same
     * retCode is equal, and null gives false.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        ModifyPwdResponse _r = null;
        if(rhs instanceof ModifyPwdResponse)
        {
            _r = (ModifyPwdResponse)rhs;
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
     * Starts from 5381, mixes in the type id string and then retCode, so two responses with the
     * same code hash alike.
     */
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::ModifyPwdResponse");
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

    public static final long serialVersionUID = 953437202L;
}
