/*
 * Carries a lookup of one group by a business type string and business id string, along with the
 * caller's device id, user id and voucher bytes and a string-to-string extension map. Instances
 * are compared by value, hashed, shallow-cloned, and marshalled to and from an Ice stream by
 * __write and __read, which must keep the same field order.
 */
package KK;

public class GetGroupInfoByBizRequest implements Cloneable,
        java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public String bizType;

    public String bizId;

    public java.util.Map<String, String> ext;

    public GetGroupInfoByBizRequest()
    {
    }

    public GetGroupInfoByBizRequest(int deviceID, int userID, byte[] userVoucher, String bizType, String bizId, java.util.Map<String, String> ext)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.bizType = bizType;
        this.bizId = bizId;
        this.ext = ext;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetGroupInfoByBizRequest _r = null;
        if(rhs instanceof GetGroupInfoByBizRequest)
        {
            _r = (GetGroupInfoByBizRequest)rhs;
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
            // Compares voucher contents, not references, so two distinct arrays holding the same
            // bytes are equal, and a null voucher equals only another null.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            // Null-safe string comparison: two nulls, or the same reference, count as equal; with
            // bizType "a" and the other null, the second clause is true and equals returns false.
            if(bizType != _r.bizType && (bizType == null || _r.bizType == null || !bizType.equals(_r.bizType)))
            {
                return false;
            }
            if(bizId != _r.bizId && (bizId == null || _r.bizId == null || !bizId.equals(_r.bizId)))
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
        // Starts from 5381 and folds in the scoped type name before each field, so the hash covers
        // the same fields that equals compares.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetGroupInfoByBizRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, bizType);
        __h = IceInternal.HashUtil.hashAdd(__h, bizId);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone gives a shallow copy: userVoucher and ext stay shared with the
            // original, so mutating them through the copy changes both.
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
        __os.writeString(bizType);
        __os.writeString(bizId);
        ExtMapHelper.write(__os, ext);
    }

    /**
     * Fields are decoded by position, in exactly the order __write emits them, so reordering
     * either method alone corrupts decoding.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        bizType = __is.readString();
        bizId = __is.readString();
        ext = ExtMapHelper.read(__is);
    }

    public static final long serialVersionUID = -2128721213L;
}
