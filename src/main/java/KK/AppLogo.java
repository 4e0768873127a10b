/*
 * Carries three logo images as byte arrays and moves them to and from an Ice stream. Fields are
 * written and read in a fixed order: small, then middle, then large. Equality compares the
 * contents of all three arrays.
 */
package KK;

public class AppLogo implements java.lang.Cloneable, java.io.Serializable
{
    public byte[] smallLogo;

    public byte[] middleLogo;

    public byte[] largeLogo;

    public AppLogo()
    {
        this.smallLogo = null;
        this.middleLogo = null;
        this.largeLogo = null;
    }

    public AppLogo(byte[] smallLogo, byte[] middleLogo, byte[] largeLogo)
    {
        this.smallLogo = smallLogo;
        this.middleLogo = middleLogo;
        this.largeLogo = largeLogo;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // Any object that is not an AppLogo, null included, leaves _r null and falls through to
        // false.
        AppLogo _r = null;
        if(rhs instanceof AppLogo)
        {
            _r = (AppLogo)rhs;
        }

        if(_r != null)
        {
            // Arrays.equals compares contents and treats two null arrays as equal.
            if(!java.util.Arrays.equals(smallLogo, _r.smallLogo))
            {
                return false;
            }
            if(!java.util.Arrays.equals(middleLogo, _r.middleLogo))
            {
                return false;
            }
            if(!java.util.Arrays.equals(largeLogo, _r.largeLogo))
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
        // Mixing in the type id string ties the hash to this type as well as to the three arrays.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::AppLogo");
        __h = IceInternal.HashUtil.hashAdd(__h, smallLogo);
        __h = IceInternal.HashUtil.hashAdd(__h, middleLogo);
        __h = IceInternal.HashUtil.hashAdd(__h, largeLogo);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // The copy is shallow: the clone shares the same three arrays with this instance.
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
        Ice.ByteSeqHelper.write(__os, smallLogo);
        Ice.ByteSeqHelper.write(__os, middleLogo);
        Ice.ByteSeqHelper.write(__os, largeLogo);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        // Reads must follow the order used by __write, or the logos land in the wrong fields.
        smallLogo = Ice.ByteSeqHelper.read(__is);
        middleLogo = Ice.ByteSeqHelper.read(__is);
        largeLogo = Ice.ByteSeqHelper.read(__is);
    }

    public static final long serialVersionUID = -127452510L;
}
