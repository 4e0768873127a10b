package KK;

public class SwitchMessageOnResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public SwitchMessageOnResponse()
    {
    }

    public SwitchMessageOnResponse(int retCode)
    {
        this.retCode = retCode;
    }

    /**
     * Identity short-circuits to true; otherwise only another SwitchMessageOnResponse with the
     * same retCode is equal, and null gives false.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SwitchMessageOnResponse _r = null;
        if(rhs instanceof SwitchMessageOnResponse)
        {
            _r = (SwitchMessageOnResponse)rhs;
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
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SwitchMessageOnResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        return __h;
    }

    /**
     * Object.clone makes a field copy of retCode; the catch is unreachable because the class
     * implements Cloneable.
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
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
    }

    public static final long serialVersionUID = -1075233991L;
}
