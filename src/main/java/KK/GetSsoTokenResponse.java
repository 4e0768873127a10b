/*
 * Holds a return code and an array of SsoToken values as an Ice data structure, with value
 * equality, hashing, shallow cloning and stream marshaling. __write puts retCode first and then
 * the token array through SsoTokenListHelper, and __read takes them back in that same order, so
 * the two methods must change together.
 */
package KK;

public class GetSsoTokenResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public SsoToken[] tokenList;

    public GetSsoTokenResponse()
    {
    }

    public GetSsoTokenResponse(int retCode, SsoToken[] tokenList)
    {
        this.retCode = retCode;
        this.tokenList = tokenList;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetSsoTokenResponse _r = null;
        if(rhs instanceof GetSsoTokenResponse)
        {
            _r = (GetSsoTokenResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Arrays.equals compares element by element with each SsoToken's equals; two null
            // lists count as equal, but a null list and an empty one do not.
            if(!java.util.Arrays.equals(tokenList, _r.tokenList))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int
    hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetSsoTokenResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, tokenList);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone copies field references, so the clone shares the same tokenList array.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        SsoTokenListHelper.write(__os, tokenList);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        tokenList = SsoTokenListHelper.read(__is);
    }

    public static final long serialVersionUID = 1605277469L;
}
