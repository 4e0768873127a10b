/*
 * Pairs an int return code with a string array and moves both over an Ice BasicStream, code first.
 * equals and hashCode cover the same two fields, and clone copies them shallowly.
 */
package KK;

import java.io.Serializable;

public class GetSessionConfigResponse implements Cloneable, Serializable
{
    public int retCode;

    /**
     * Compared element by element with String.equals, so two arrays of equal strings match even
     * when they are different objects.
     */
    public String[] sessionConfig;

    public GetSessionConfigResponse()
    {
    }

    public GetSessionConfigResponse(int retCode, String[] sessionConfig)
    {
        this.retCode = retCode;
        this.sessionConfig = sessionConfig;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // Any object that is not this type, including null, leaves _r null and ends at return
        // false.
        GetSessionConfigResponse _r = null;
        if(rhs instanceof GetSessionConfigResponse)
        {
            _r = (GetSessionConfigResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(!java.util.Arrays.equals(sessionConfig, _r.sessionConfig))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetSessionConfigResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, sessionConfig);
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
        // Ice.StringSeqHelper writes the string array after the code, and __read reads in the same
        // order.
        Ice.StringSeqHelper.write(__os, sessionConfig);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        sessionConfig = Ice.StringSeqHelper.read(__is);
    }

    public static final long serialVersionUID = -547258384L;
}
