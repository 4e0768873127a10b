/*
 * Request for a single app's logo, identified by a device ID, a user ID, a voucher byte array and
 * one app ID. __write sends the fields to an Ice BasicStream in declaration order and __read reads
 * them in the same order. The voucher goes through Ice.ByteSeqHelper, while the ints are written
 * directly. Both methods must list the fields identically, and equals and hashCode check the same
 * four fields.
 */
package KK;

public class GetAppLogoRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int appID;

    public
    GetAppLogoRequest()
    {
    }

    public
    GetAppLogoRequest(int deviceID, int userID, byte[] userVoucher, int appID)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.appID = appID;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetAppLogoRequest _r = null;
        if(rhs instanceof GetAppLogoRequest)
        {
            _r = (GetAppLogoRequest)rhs;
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
            // The voucher is compared by content, not by array identity, so two separate arrays
            // with identical bytes match.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(appID != _r.appID)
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetAppLogoRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, appID);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // This is a shallow copy, so the clone shares the userVoucher array. The catch is
            // unreachable because the class implements Cloneable.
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
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(appID);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        appID = __is.readInt();
    }

    /**
     * Changing this value breaks deserialization of previously serialized instances.
     */
    public static final long serialVersionUID = -2109308702L;
}
