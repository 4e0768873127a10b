/*
 * Reply record with an int retCode, an ActiveCodeSendMode, a sendAddr string and an int
 * validSecond. equals compares each field, with sendMode by constant and sendAddr by content or
 * shared null. hashCode mixes the type name into a 5381 seed first, and clone is shallow. __write
 * and __read stream int, enum, string, int in one order, with the enum handled by
 * ActiveCodeSendMode's own methods.
 */
package KK;

public class ApplyActiveCodeResponse
       implements Cloneable, java.io.Serializable
{
    public int retCode;

    public ActiveCodeSendMode sendMode;

    public String sendAddr;

    public int validSecond;

    /**
     * Defaults sendMode to SendThruSms instead of null, so a default-built response can be written
     * without a NullPointerException in __write.
     */
    public ApplyActiveCodeResponse()
    {
        this.sendMode = ActiveCodeSendMode.SendThruSms;
    }

    /**
     * Takes sendMode as given, so passing null here leaves __write to fail.
     */
    public ApplyActiveCodeResponse(int retCode, ActiveCodeSendMode sendMode, String sendAddr, int validSecond)
    {
        this.retCode = retCode;
        this.sendMode = sendMode;
        this.sendAddr = sendAddr;
        this.validSecond = validSecond;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        ApplyActiveCodeResponse _r = null;
        if(rhs instanceof ApplyActiveCodeResponse)
        {
            _r = (ApplyActiveCodeResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Enum constants compare by reference, so differing references reach the inner test
            // and return false, as does a null on one side.
            if(sendMode != _r.sendMode)
            {
                if(sendMode == null || _r.sendMode == null || !sendMode.equals(_r.sendMode))
                {
                    return false;
                }
            }
            if(sendAddr != _r.sendAddr)
            {
                if(sendAddr == null || _r.sendAddr == null || !sendAddr.equals(_r.sendAddr))
                {
                    return false;
                }
            }
            if(validSecond != _r.validSecond)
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::ApplyActiveCodeResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, sendMode);
        __h = IceInternal.HashUtil.hashAdd(__h, sendAddr);
        __h = IceInternal.HashUtil.hashAdd(__h, validSecond);
        return __h;
    }

    public java.lang.Object
    clone()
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

    /**
     * sendMode must be non-null, because its own __write encodes the constant between retCode and
     * sendAddr.
     */
    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        sendMode.__write(__os);
        __os.writeString(sendAddr);
        __os.writeInt(validSecond);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        // Decodes the constant from the same slot __write filled, replacing whatever sendMode held
        // before.
        sendMode = ActiveCodeSendMode.__read(__is);
        sendAddr = __is.readString();
        validSecond = __is.readInt();
    }

    /**
     * Java serialization checks this value on load, and changing it breaks reading of instances
     * stored earlier.
     */
    public static final long serialVersionUID = -2106122907L;
}
