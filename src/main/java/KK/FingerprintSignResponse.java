/*
 * Carries the result of a signing call as a return code and a signature string. It supplies value
 * equality, hashing, shallow cloning and Ice marshaling of the two fields in code-then-signature
 * order.
 */
package KK;

@SuppressWarnings("unchecked")
public class FingerprintSignResponse implements Cloneable, java.io.Serializable
{
     /** 返回码 **/
    public int retCode;

     /** 签名 **/
    public String signature;

    public FingerprintSignResponse()
    {
    }

    public FingerprintSignResponse(int retCode, String signature)
    {
        this.retCode = retCode;
        this.signature = signature;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        FingerprintSignResponse _r = null;
        if(rhs instanceof FingerprintSignResponse)
        {
            _r = (FingerprintSignResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Null-safe String comparison: the signatures are equal if they are the same reference
            // or both null, and otherwise String.equals decides.
            if(signature != _r.signature && (signature == null || _r.signature == null || !signature.equals(_r.signature)))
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
        // Seeds with 5381, then mixes in the type ID, retCode and signature, matching the fields
        // equals compares.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::FingerprintSignResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, signature);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Both fields are immutable, so the shallow copy shares nothing that can change.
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
        // retCode goes as a 32-bit int ahead of the string, and __read must take them in the same
        // order.
        __os.writeInt(retCode);
        __os.writeString(signature);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        signature = __is.readString();
    }

    public static final long serialVersionUID = 77611793L;
}
