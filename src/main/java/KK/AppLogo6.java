/*
 * Pairs an app ID with three logo images as byte arrays and moves them to and from an Ice stream.
 * The int goes first, then small, middle and large. Equality checks the ID before comparing array
 * contents. The hash mixes a type id with every field in that same order.
 */
package KK;

public class AppLogo6 implements java.lang.Cloneable, java.io.Serializable
{
    public int appID;

    public byte[] smallLogo;

    public byte[] middleLogo;

    public byte[] largeLogo;

    public AppLogo6()
    {
        this.appID = 0;
        this.smallLogo = null;
        this.middleLogo = null;
        this.largeLogo = null;
    }

    public AppLogo6(int appID, byte[] smallLogo, byte[] middleLogo, byte[] largeLogo)
    {
        this.appID = appID;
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
        // Null or any other type leaves _r null, so equals returns false.
        AppLogo6 _r = null;
        if(rhs instanceof AppLogo6)
        {
            _r = (AppLogo6)rhs;
        }

        if(_r != null)
        {
            // The cheap int check runs first, so instances with different IDs skip the array
            // comparisons.
            if(appID != _r.appID)
            {
                return false;
            }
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
        // Starts from 5381 and folds in the type id, then each field in declaration order.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::AppLogo6");
        __h = IceInternal.HashUtil.hashAdd(__h, appID);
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
            // Shallow copy: appID is copied, but the clone shares the three arrays with this
            // instance.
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
        __os.writeInt(appID);
        Ice.ByteSeqHelper.write(__os, smallLogo);
        Ice.ByteSeqHelper.write(__os, middleLogo);
        Ice.ByteSeqHelper.write(__os, largeLogo);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        // Field order here must match __write exactly, appID first, or every later field is read
        // from the wrong bytes.
        appID = __is.readInt();
        smallLogo = Ice.ByteSeqHelper.read(__is);
        middleLogo = Ice.ByteSeqHelper.read(__is);
        largeLogo = Ice.ByteSeqHelper.read(__is);
    }

    public static final long serialVersionUID = 1101624895L;
}
