/*
 * Request that names a notification by notifyId, with a comment string and an ext string map, plus
 * device, user and voucher bytes, encoded to and from an Ice BasicStream. __write and __read walk
 * the six fields in one order: int, int, byte sequence, int, string, map. equals and hashCode use
 * the same six fields, with null-aware checks for the reference types.
 */
package KK;

public class DenyApplyRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int notifyId;

    /**
     * Free text sent with writeString; in equals a null comment never matches a non-null one.
     */
    public String comment;

    public java.util.Map<String, String> ext;

    public DenyApplyRequest()
    {
    }

    public DenyApplyRequest(int deviceID, int userID, byte[] userVoucher, int notifyId, String comment,
                            java.util.Map<String, String> ext)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.notifyId = notifyId;
        this.comment = comment;
        this.ext = ext;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        DenyApplyRequest _r = null;
        if(rhs instanceof DenyApplyRequest)
        {
            _r = (DenyApplyRequest)rhs;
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
            // The reference check comes first, so the same String instance or two nulls pass.
            // Otherwise String.equals compares characters, so "no" and a separate "no" are equal.
            if(comment != _r.comment && (comment == null || _r.comment == null || !comment.equals(_r.comment)))
            {
                return false;
            }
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::DenyApplyRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, notifyId);
        // Hash order follows field order, so reordering these lines changes every hash value but
        // not equality.
        __h = IceInternal.HashUtil.hashAdd(__h, comment);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: userVoucher, comment and ext are shared references, so the voucher
            // bytes can be changed through either object.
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
        // The comment sits between notifyId and ext, and __read must read the string at the same
        // point.
        __os.writeString(comment);
        ExtMapHelper.write(__os, ext);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        notifyId = __is.readInt();
        comment = __is.readString();
        ext = ExtMapHelper.read(__is);
    }

    public static final long serialVersionUID = -476174108L;
}
