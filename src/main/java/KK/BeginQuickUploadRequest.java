/*
 * Carries a quick-upload start request: two ints, a byte array and an array of DFSFileInfo.
 * __write sends the ints first, then the byte array through ByteSeqHelper, then the file list
 * through FileInfoListHelper, and __read reverses this in the same order. equals and hashCode
 * cover all four fields, with arrays compared by content, and clone is shallow, so the clone
 * shares both arrays.
 */
package KK;

public class BeginQuickUploadRequest implements java.lang.Cloneable,
                                                java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public DFSFileInfo[] lstFileInfo;

    public BeginQuickUploadRequest()
    {
    }

    public BeginQuickUploadRequest(int deviceID, int userID, byte[] userVoucher, DFSFileInfo[] lstFileInfo)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.lstFileInfo = lstFileInfo;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        BeginQuickUploadRequest _r = null;
        if(rhs instanceof BeginQuickUploadRequest)
        {
            _r = (BeginQuickUploadRequest)rhs;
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
            // A content comparison, so two distinct byte arrays holding the same bytes count as
            // equal, as do two nulls.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            // Element comparison calls DFSFileInfo.equals on each pair, so the result follows that
            // class's notion of equality.
            if(!java.util.Arrays.equals(lstFileInfo, _r.lstFileInfo))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::BeginQuickUploadRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, lstFileInfo);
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

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        // The file list goes last, so any field added to the wire layout must be placed
        // consistently in both __write and __read.
        KK.FileInfoListHelper.write(__os, lstFileInfo);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        // Reading back a sequence through its helper replaces the field with a new array instead
        // of filling the old one.
        userVoucher = Ice.ByteSeqHelper.read(__is);
        lstFileInfo = KK.FileInfoListHelper.read(__is);
    }

    public static final long serialVersionUID = -876035088L;
}
