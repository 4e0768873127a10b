/*
 * Pairs a return code with an array of SsoTokenNew entries and streams both through Ice: the int
 * first, then the list via SsoTokenNewListHelper. __read follows the same order. equals compares
 * the tokens element by element, hashCode mixes in the type name and both fields, and clone shares
 * the array with the original.
 */
package KK;

public class GetSsoTokenNewResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public SsoTokenNew[] tokenList;

    public GetSsoTokenNewResponse()
    {
    }

    public GetSsoTokenNewResponse(int retCode, SsoTokenNew[] tokenList)
    {
        this.retCode = retCode;
        this.tokenList = tokenList;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if (this == rhs)
        {
            return true;
        }
        GetSsoTokenNewResponse _r = null;
        if (rhs instanceof GetSsoTokenNewResponse)
        {
            _r = (GetSsoTokenNewResponse)rhs;
        }

        if (_r != null)
        {
            if (retCode != _r.retCode)
            {
                return false;
            }
            // Each SsoTokenNew is compared with its own equals. Two null lists count as equal,
            // while a null list and an empty list do not.
            if (!java.util.Arrays.equals(tokenList, _r.tokenList))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetSsoTokenNewResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, tokenList);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // This cannot throw because the class is Cloneable. The resulting clone references the
            // same tokenList array.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            assert false;
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        SsoTokenNewListHelper.write(__os, tokenList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        // Reads the list after retCode to mirror the order used by __write.
        tokenList = SsoTokenNewListHelper.read(__is);
    }

    public static final long serialVersionUID = 390341345L;
}
