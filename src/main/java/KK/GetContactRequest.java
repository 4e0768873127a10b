/*
 * Request for contacts, carrying a device ID, a user ID, a voucher byte array and a lastUpdate
 * long. __write sends the fields to an Ice BasicStream in declaration order and __read reads them
 * in the same order. The voucher goes through Ice.ByteSeqHelper and lastUpdate is written as a
 * long. equals and hashCode cover the same four fields, so two requests that differ only in
 * lastUpdate are unequal.
 */
package KK;

public class GetContactRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public long lastUpdate;

    public
    GetContactRequest()
    {
    }

    public
    GetContactRequest(int deviceID, int userID, byte[] userVoucher, long lastUpdate)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.lastUpdate = lastUpdate;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetContactRequest _r = null;
        if(rhs instanceof GetContactRequest)
        {
            _r = (GetContactRequest)rhs;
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
            // Vouchers are compared by content: separate arrays holding {1, 2} match, while {1, 2}
            // and {2, 1} do not.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(lastUpdate != _r.lastUpdate)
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetContactRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // This is a shallow copy, so the clone shares the userVoucher array. The catch can't
            // run because the class implements Cloneable.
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
        __os.writeLong(lastUpdate);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        lastUpdate = __is.readLong();
    }

    /**
     * Changing this value breaks deserialization of earlier serialized instances.
     */
    public static final long serialVersionUID = -627518465L;
}
