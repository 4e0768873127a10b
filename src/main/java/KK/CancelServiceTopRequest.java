/*
 * Holds three ints and a byte array and moves them over an Ice BasicStream. __write and __read
 * handle them in the same fixed order. equals and hashCode use all four fields and compare the
 * byte array by content. clone makes a shallow copy that shares that array with the original.
 */
package KK;

import IceInternal.HashUtil;

public class CancelServiceTopRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    /**
     * 业务ID
     **/
    public int serviceID;

    public CancelServiceTopRequest()
    {
    }

    public CancelServiceTopRequest(int deviceID, int userID, byte[] userVoucher, int serviceID)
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
        CancelServiceTopRequest _r = null;
        if(rhs instanceof CancelServiceTopRequest)
        {
            _r = (CancelServiceTopRequest)rhs;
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
            // Arrays.equals compares contents and treats two null arrays as equal, so two
            // separately built arrays with the same bytes still match.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(serviceID != _r.serviceID)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        // Seed 5381, then the scoped type name, then each field in declaration order.
        int __h = 5381;
        __h = HashUtil.hashAdd(__h, "::KK::CancelServiceTopRequest");
        __h = HashUtil.hashAdd(__h, deviceID);
        __h = HashUtil.hashAdd(__h, userID);
        __h = HashUtil.hashAdd(__h, userVoucher);
        __h = HashUtil.hashAdd(__h, serviceID);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Field-by-field copy; a later change to the clone's voucher bytes shows in the
            // original too.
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
        // __read expects exactly this order: deviceID, userID, the voucher bytes, then serviceID.
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(serviceID);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        serviceID = __is.readInt();
    }

    public static final long serialVersionUID = 416061170L;
}
