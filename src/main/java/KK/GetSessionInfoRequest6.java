/*
 * Holds a request of two ints, a byte array, an EMessageSessionType and an int, and writes or
 * reads them on an Ice BasicStream in that order. The enum is declared last in the class but is
 * fourth on the wire, so the stream layout follows __write, not the declaration order. equals,
 * hashCode and a shallow clone cover the same five fields.
 */
package KK;

import java.io.Serializable;

public class GetSessionInfoRequest6 implements Cloneable, Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int typeID;

    public GetSessionInfoRequest6()
    {
        // Defaulting to P2P keeps a freshly built instance writable, because __write calls a
        // method on sessionType and needs it to be non-null.
        this.sessionType = EMessageSessionType.P2P;
    }

    public GetSessionInfoRequest6(int deviceID, int userID, byte[] userVoucher, EMessageSessionType sessionType, int typeID)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.sessionType = sessionType;
        this.typeID = typeID;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetSessionInfoRequest6 _r = null;
        if(rhs instanceof GetSessionInfoRequest6)
        {
            _r = (GetSessionInfoRequest6)rhs;
        }

        if(_r != null)
        {
            if(deviceID != _r.deviceID)
            {
                return false;
            }
            if(userID != _r.userID)
            {
                return false;
            }
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            // This passes when both references are identical, including both null, or when equals
            // holds; one null against one non-null fails.
            if(sessionType != _r.sessionType && (sessionType == null || _r.sessionType == null || !sessionType.equals(_r.sessionType)))
            {
                return false;
            }
            if(typeID != _r.typeID)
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetSessionInfoRequest6");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, sessionType);
        __h = IceInternal.HashUtil.hashAdd(__h, typeID);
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
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        // This writes through the enum's own __write, so sessionType must be set before this call.
        sessionType.__write(__os);
        __os.writeInt(typeID);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        // EMessageSessionType.__read returns the value, which replaces whatever the field held
        // before.
        sessionType = EMessageSessionType.__read(__is);
        typeID = __is.readInt();
    }

    public static final long serialVersionUID = 1547812950L;

    /**
     * Set by both constructors and by __read, and written fourth on the stream even though it is
     * declared last.
     */
    public EMessageSessionType sessionType;
}
