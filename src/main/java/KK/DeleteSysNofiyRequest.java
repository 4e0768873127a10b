/*
 * Request that names one notification by notifyId, along with device, user, voucher bytes and a
 * string-to-string ext map, encoded to and from an Ice BasicStream. The map is handled last by
 * ExtMapHelper on both the write and read side, so adding a field means changing both methods in
 * step. equals and hashCode cover all five fields.
 */
package KK;

public class DeleteSysNofiyRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int notifyId;

    /**
     * Free-form string pairs, compared with Map.equals, so the order of insertion does not affect
     * equality.
     */
    public java.util.Map<String, String> ext;

    public DeleteSysNofiyRequest()
    {
    }

    public DeleteSysNofiyRequest(int deviceID, int userID, byte[] userVoucher, int notifyId,
                                 java.util.Map<String, String> ext)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.notifyId = notifyId;
        this.ext = ext;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        DeleteSysNofiyRequest _r = null;
        if(rhs instanceof DeleteSysNofiyRequest)
        {
            _r = (DeleteSysNofiyRequest)rhs;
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
            if(notifyId != _r.notifyId)
            {
                return false;
            }
            // Two null maps are equal, and a null map never equals a non-null one. Otherwise
            // Map.equals compares entries, so a map {a=1} equals any other map {a=1} whatever its
            // implementation class.
            if(ext != _r.ext && (ext == null || _r.ext == null || !ext.equals(_r.ext)))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::DeleteSysNofiyRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, notifyId);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The clone is shallow, so the copy shares both the userVoucher array and the ext map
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
        __os.writeInt(notifyId);
        // Written last, and decoded last in __read with ExtMapHelper.read, so the two helpers'
        // formats must agree.
        ExtMapHelper.write(__os, ext);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        notifyId = __is.readInt();
        ext = ExtMapHelper.read(__is);
    }

    /**
     * Changing this value stops previously Java-serialized instances from deserializing.
     */
    public static final long serialVersionUID = -254503739L;
}
