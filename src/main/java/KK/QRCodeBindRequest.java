/*
 * Carries a request to bind a QR code string for a device ID and user ID, with the user's voucher
 * held as raw bytes. It has field-by-field equals and hashCode, a shallow clone and Ice stream
 * marshalling. __write and __read share the order deviceID, userID, userVoucher, qrCode.
 */
package KK;

import Ice.ByteSeqHelper;

public class QRCodeBindRequest implements Cloneable, java.io.Serializable
{
    public QRCodeBindRequest()
    {
    }

    public QRCodeBindRequest(int deviceID, int userID, byte[] userVoucher, String qrCode)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.qrCode = qrCode;
    }

    /**
     * The int IDs compare by value. userVoucher uses Arrays.equals, so two different arrays with
     * the same bytes match. qrCode matches when it is the same reference or an equal string, and
     * fails if only one side is null.
     */
    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        QRCodeBindRequest r = null;
        if(rhs instanceof QRCodeBindRequest)
        {
            r = (QRCodeBindRequest)rhs;
        }

        if(r != null)
        {
            if(this.deviceID != r.deviceID)
            {
                return false;
            }
            if(this.userID != r.userID)
            {
                return false;
            }
            if(!java.util.Arrays.equals(this.userVoucher, r.userVoucher))
            {
                return false;
            }
            if(this.qrCode != r.qrCode)
            {
                if(this.qrCode == null || r.qrCode == null || !this.qrCode.equals(r.qrCode))
                {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::QRCodeBindRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, this.deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, this.userID);
        __h = IceInternal.HashUtil.hashAdd(__h, this.userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, this.qrCode);
        return __h;
    }

    /**
     * The clone shares the userVoucher array with the original, so writing into the bytes of one
     * changes the other.
     */
    @Override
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
     * Unlike the push requests, no method is called on a field here; the voucher and the code go
     * to the stream helpers as they are.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(this.deviceID);
        __os.writeInt(this.userID);
        ByteSeqHelper.write(__os, this.userVoucher);
        __os.writeString(this.qrCode);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        this.deviceID = __is.readInt();
        this.userID = __is.readInt();
        this.userVoucher = ByteSeqHelper.read(__is);
        this.qrCode = __is.readString();
    }

    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public String qrCode;

    public static final long serialVersionUID = 59838067L;
}
