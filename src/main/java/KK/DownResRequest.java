/*
 * Describes a request that pairs a resourceID with startBytes and endBytes values, plus three int
 * IDs and a byte-array voucher. It supports value equality, hashing, shallow cloning and Ice
 * stream marshaling. __write and __read move the fields in declaration order, with the voucher
 * byte sequence between appID and resourceID.
 */
package KK;

public class DownResRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public int appID;

    public byte[] userVoucher;

    public int resourceID;

    /**
     * No relation between startBytes and endBytes is checked here; any int pair, including a start
     * above the end or negative values, is stored and sent as given.
     */
    public int startBytes;

    public int endBytes;

    public DownResRequest()
    {
    }

    /**
     * userVoucher is stored by reference, not copied.
     */
    public DownResRequest(int deviceID, int userID, int appID, byte[] userVoucher, int resourceID, int startBytes, int endBytes)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.appID = appID;
        this.userVoucher = userVoucher;
        this.resourceID = resourceID;
        this.startBytes = startBytes;
        this.endBytes = endBytes;
    }

    /**
     * All seven fields must match: two requests that differ only in endBytes, say 1023 versus
     * 2047, are unequal. Voucher bytes compare by content.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        DownResRequest _r = null;
        if(rhs instanceof DownResRequest)
        {
            _r = (DownResRequest)rhs;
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
            if(appID != _r.appID)
            {
                return false;
            }
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(resourceID != _r.resourceID)
            {
                return false;
            }
            if(startBytes != _r.startBytes)
            {
                return false;
            }
            if(endBytes != _r.endBytes)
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::DownResRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, appID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, resourceID);
        __h = IceInternal.HashUtil.hashAdd(__h, startBytes);
        __h = IceInternal.HashUtil.hashAdd(__h, endBytes);
        return __h;
    }

    /**
     * Shallow copy: the clone shares userVoucher with this object.
     */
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

    /**
     * This order is the wire contract: three ints, the voucher, then resourceID, startBytes and
     * endBytes. __read mirrors it.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        __os.writeInt(appID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(resourceID);
        __os.writeInt(startBytes);
        __os.writeInt(endBytes);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        appID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        resourceID = __is.readInt();
        startBytes = __is.readInt();
        endBytes = __is.readInt();
    }

    public static final long serialVersionUID = -670198585L;
}
