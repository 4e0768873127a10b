/*
 * Requests a package by pkgID with startByte and endByte values, along with deviceID, userID and a
 * byte-array voucher. Unlike DirectDownloadRequest and DownResRequest, it carries no appID. It
 * offers value equality, hashing, shallow cloning and Ice stream marshaling. __write and __read
 * move the six fields in declaration order, so the voucher sits between userID and pkgID on the
 * wire.
 */
package KK;

public class DownloadAppPackageRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int pkgID;

    /**
     * Neither startByte nor endByte is range-checked here; any ints, including startByte above
     * endByte, are kept and sent unchanged.
     */
    public int startByte;

    public int endByte;

    public DownloadAppPackageRequest()
    {
    }

    public DownloadAppPackageRequest(int deviceID, int userID, byte[] userVoucher, int pkgID, int startByte, int endByte)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.pkgID = pkgID;
        this.startByte = startByte;
        this.endByte = endByte;
    }

    /**
     * Null or non-matching rhs gives false; otherwise every field must match, with userVoucher
     * compared byte by byte.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        DownloadAppPackageRequest _r = null;
        if(rhs instanceof DownloadAppPackageRequest)
        {
            _r = (DownloadAppPackageRequest)rhs;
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
            if(pkgID != _r.pkgID)
            {
                return false;
            }
            if(startByte != _r.startByte)
            {
                return false;
            }
            if(endByte != _r.endByte)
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::DownloadAppPackageRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, pkgID);
        __h = IceInternal.HashUtil.hashAdd(__h, startByte);
        __h = IceInternal.HashUtil.hashAdd(__h, endByte);
        return __h;
    }

    /**
     * Shallow copy: userVoucher is shared between this object and the clone.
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

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(pkgID);
        __os.writeInt(startByte);
        __os.writeInt(endByte);
    }

    /**
     * Must read in the exact order __write writes, or every later field would be taken from the
     * wrong bytes.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        pkgID = __is.readInt();
        startByte = __is.readInt();
        endByte = __is.readInt();
    }

    public static final long serialVersionUID = -873416765L;
}
