/*
 * Pairs a device ID with a token string for transfer over Ice, with value equality, hashing and
 * shallow cloning. Stream marshaling writes deviceID and then apnsToken, and reads them back in
 * that order.
 */
package KK;

public class SetApnsTokenRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public String apnsToken;

    public SetApnsTokenRequest()
    {
    }

    public SetApnsTokenRequest(int deviceID, String apnsToken)
    {
        this.deviceID = deviceID;
        this.apnsToken = apnsToken;
    }

    /**
     * Equal only to another SetApnsTokenRequest with the same deviceID and token. A null token on
     * both sides counts as a match because Objects.equals is used.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SetApnsTokenRequest _r = null;
        if(rhs instanceof SetApnsTokenRequest)
        {
            _r = (SetApnsTokenRequest)rhs;
        }

        if(_r != null)
        {
            if(deviceID != _r.deviceID)
            {
                return false;
            }
            if(!java.util.Objects.equals(apnsToken, _r.apnsToken))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SetApnsTokenRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, apnsToken);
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
            assert false;
        }
        return o;
    }

    /**
     * This order must match __read: the int first, then the string.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeString(apnsToken);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        apnsToken = __is.readString();
    }

    public static final long serialVersionUID = 1631199501L;
}
