/*
 * Carries a request to read one system notification, named by a category string and a notifyId,
 * together with device, user and voucher data and an ext map of string pairs. __write and __read
 * move the six fields in one fixed order, using ExtMapHelper for the map. equals compares the
 * voucher by content and the category and ext by value, and treats two nulls as equal. clone is
 * shallow.
 */
package KK;

public class ReadSysNotifyRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public String category;

    public int notifyId;

    public java.util.Map<java.lang.String, java.lang.String> ext;

    public ReadSysNotifyRequest()
    {
    }

    public ReadSysNotifyRequest(int deviceID, int userID, byte[] userVoucher, String category, int notifyId, java.util.Map<java.lang.String, java.lang.String> ext)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.category = category;
        this.notifyId = notifyId;
        // Both the voucher array and the ext map are stored by reference, so the caller's later
        // changes to them show through here.
        this.ext = ext;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        ReadSysNotifyRequest _r = null;
        if(rhs instanceof ReadSysNotifyRequest)
        {
            _r = (ReadSysNotifyRequest)rhs;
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
            // The reference check first covers both being null or the same object; otherwise a
            // single null makes them unequal, so null and "news" differ, while "news" and another
            // "news" instance match by equals.
            if(category != _r.category && (category == null || _r.category == null || !category.equals(_r.category)))
            {
                return false;
            }
            if(notifyId != _r.notifyId)
            {
                return false;
            }
            // Map.equals compares entries, so two separate maps each holding a=1 are equal no
            // matter how their entries were inserted.
            if(ext != _r.ext && (ext == null || _r.ext == null || !ext.equals(_r.ext)))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::ReadSysNotifyRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, category);
        __h = IceInternal.HashUtil.hashAdd(__h, notifyId);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The shallow copy shares userVoucher and ext with this request, so changing either
            // one through the copy also changes the original.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    /**
     * The category string and ext map sit between the ints, so __read must keep exactly this order
     * to decode fields at the right positions.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeString(category);
        __os.writeInt(notifyId);
        ExtMapHelper.write(__os, ext);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        category = __is.readString();
        notifyId = __is.readInt();
        ext = ExtMapHelper.read(__is);
    }

    /**
     * Changing this value makes Java serialization refuse objects written with the old one.
     */
    public static final long serialVersionUID = 140480141L;
}
