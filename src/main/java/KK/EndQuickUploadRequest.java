/*
 * Carries a device id, a user id, voucher bytes and a list of DFSFileInfo entries as an Ice
 * struct. Equality and hashing go by the field values. __write emits the fields in declaration
 * order and __read consumes them in the same order, so the two methods must change together.
 */
package KK;

public class EndQuickUploadRequest implements Cloneable, java.io.Serializable
{
    public EndQuickUploadRequest()
    {
    }

    public EndQuickUploadRequest(int deviceID, int userID, byte[] userVoucher, DFSFileInfo[] lstFileInfo)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.lstFileInfo = lstFileInfo;
    }

    /**
     * Arrays.equals compares the arrays element by element, so requests built from distinct but
     * equal arrays are equal. A null or other-typed argument yields false.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        EndQuickUploadRequest _r = null;
        if(rhs instanceof EndQuickUploadRequest)
        {
            _r = (EndQuickUploadRequest)rhs;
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
            if(!java.util.Arrays.equals(lstFileInfo, _r.lstFileInfo))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        // Starts from a fixed seed and mixes in the type id, then the same four fields equals
        // checks, so equal requests hash alike.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::EndQuickUploadRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, lstFileInfo);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone is shallow, so the clone shares the userVoucher and lstFileInfo arrays
            // with the original.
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
        FileInfoListHelper.write(__os, lstFileInfo);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        // Must read exactly the sequence __write produced. Swapping the two int reads would
        // silently exchange deviceID and userID.
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        lstFileInfo = FileInfoListHelper.read(__is);
    }

    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public DFSFileInfo[] lstFileInfo;

    public static final long serialVersionUID = 2135617528L;
}
