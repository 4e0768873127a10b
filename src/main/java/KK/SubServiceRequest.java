/*
 * Bundles a device ID, user ID, voucher bytes and a service ID as one Ice message value. __write
 * encodes the two ints, then the bytes through ByteSeqHelper, then serviceID as a final int, and
 * __read reads them back in that order. equals compares the voucher by content and the ints
 * directly. clone shares the voucher array with the copy.
 */
package KK;

public class SubServiceRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    /**
     * Written after the variable-length voucher, so it can only be read correctly once the whole
     * byte sequence has been consumed.
     */
    public int serviceID;

    public SubServiceRequest()
    {
    }

    public SubServiceRequest(int deviceID, int userID, byte[] userVoucher, int serviceID)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.serviceID = serviceID;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SubServiceRequest _r = null;
        if(rhs instanceof SubServiceRequest)
        {
            _r = (SubServiceRequest)rhs;
        }

        if(_r != null)
        {
            if(this.deviceID != _r.deviceID)
            {
                return false;
            }
            if(this.userID != _r.userID)
            {
                return false;
            }
            // Byte-by-byte comparison: null equals only null, and an empty array never equals
            // null.
            if(!java.util.Arrays.equals(this.userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(this.serviceID != _r.serviceID)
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SubServiceRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, this.deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, this.userID);
        __h = IceInternal.HashUtil.hashAdd(__h, this.userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, this.serviceID);
        return __h;
    }

    /**
     * Object.clone copies the three ints by value but only the reference to userVoucher, so both
     * objects point at one byte array.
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
            assert(false); // impossible
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(this.deviceID);
        __os.writeInt(this.userID);
        Ice.ByteSeqHelper.write(__os, this.userVoucher);
        __os.writeInt(this.serviceID);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        this.deviceID = __is.readInt();
        this.userID = __is.readInt();
        this.userVoucher = Ice.ByteSeqHelper.read(__is);
        this.serviceID = __is.readInt();
    }

    public static final long serialVersionUID = 2096113563L;
}
