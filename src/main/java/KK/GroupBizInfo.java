/*
 * Holds one business record of five strings, an int and two string-to-string maps, and gives it
 * value equality, hashing, shallow copying and a fixed stream layout. equals and hashCode visit
 * the same eight fields in the same order, so equal instances hash alike. __write and __read must
 * stay mirror images, field for field and type for type, and GroupInfo6 writes and reads this
 * record inline through them.
 */
package KK;

public class GroupBizInfo implements java.lang.Cloneable, java.io.Serializable
{
    public String bizType;

    public String bizTypeName;

    public String bizTypeNameEn;

    public String bizId;

    public String bizUrl;

    public int cardTemplate;

    /**
     * Compared with Map.equals, so entry order never affects equality; written and read through
     * ExtMapHelper.
     */
    public java.util.Map<String, String> bizDesc;

    public java.util.Map<String, String> bizExt;

    public GroupBizInfo()
    {
    }

    /**
     * Keeps the two map arguments by reference, so later changes by the caller show through this
     * object.
     */
    public GroupBizInfo(String bizType, String bizTypeName, String bizTypeNameEn, String bizId, String bizUrl, int cardTemplate, java.util.Map<String, String> bizDesc, java.util.Map<String, String> bizExt)
    {
        this.bizType = bizType;
        this.bizTypeName = bizTypeName;
        this.bizTypeNameEn = bizTypeNameEn;
        this.bizId = bizId;
        this.bizUrl = bizUrl;
        this.cardTemplate = cardTemplate;
        this.bizDesc = bizDesc;
        this.bizExt = bizExt;
    }

    @Override
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GroupBizInfo _r = null;
        if(rhs instanceof GroupBizInfo)
        {
            _r = (GroupBizInfo)rhs;
        }

        if(_r != null)
        {
            // A reference field mismatches only when the references differ and either side is null
            // or equals fails: two nulls match, and one null against a value does not.
            if(bizType != _r.bizType && (bizType == null || _r.bizType == null || !bizType.equals(_r.bizType)))
            {
                return false;
            }
            if(bizTypeName != _r.bizTypeName && (bizTypeName == null || _r.bizTypeName == null || !bizTypeName.equals(_r.bizTypeName)))
            {
                return false;
            }
            if(bizTypeNameEn != _r.bizTypeNameEn && (bizTypeNameEn == null || _r.bizTypeNameEn == null || !bizTypeNameEn.equals(_r.bizTypeNameEn)))
            {
                return false;
            }
            if(bizId != _r.bizId && (bizId == null || _r.bizId == null || !bizId.equals(_r.bizId)))
            {
                return false;
            }
            if(bizUrl != _r.bizUrl && (bizUrl == null || _r.bizUrl == null || !bizUrl.equals(_r.bizUrl)))
            {
                return false;
            }
            if(cardTemplate != _r.cardTemplate)
            {
                return false;
            }
            if(bizDesc != _r.bizDesc && (bizDesc == null || _r.bizDesc == null || !bizDesc.equals(_r.bizDesc)))
            {
                return false;
            }
            if(bizExt != _r.bizExt && (bizExt == null || _r.bizExt == null || !bizExt.equals(_r.bizExt)))
            {
                return false;
            }

            return true;
        }

        // Reached for a null argument or any object that is not a GroupBizInfo.
        return false;
    }

    @Override
    public int
    hashCode()
    {
        // Seeded with 5381 and the type id string, then each field is folded in, in the order
        // equals checks them.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GroupBizInfo");
        __h = IceInternal.HashUtil.hashAdd(__h, bizType);
        __h = IceInternal.HashUtil.hashAdd(__h, bizTypeName);
        __h = IceInternal.HashUtil.hashAdd(__h, bizTypeNameEn);
        __h = IceInternal.HashUtil.hashAdd(__h, bizId);
        __h = IceInternal.HashUtil.hashAdd(__h, bizUrl);
        __h = IceInternal.HashUtil.hashAdd(__h, cardTemplate);
        __h = IceInternal.HashUtil.hashAdd(__h, bizDesc);
        __h = IceInternal.HashUtil.hashAdd(__h, bizExt);
        return __h;
    }

    @Override
    public java.lang.Object
    clone()
    {
        GroupBizInfo c = null;
        try
        {
            // Object.clone copies field by field, so the copy shares bizDesc and bizExt with this
            // instance.
            c = (GroupBizInfo)super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // Unreachable while the class implements Cloneable; with assertions off, c would be
            // returned as null.
            assert false; // impossible
        }
        return c;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        // Five strings, one int, then two maps; __read must consume them in exactly this order.
        __os.writeString(bizType);
        __os.writeString(bizTypeName);
        __os.writeString(bizTypeNameEn);
        __os.writeString(bizId);
        __os.writeString(bizUrl);
        __os.writeInt(cardTemplate);
        ExtMapHelper.write(__os, bizDesc);
        ExtMapHelper.write(__os, bizExt);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        bizType = __is.readString();
        bizTypeName = __is.readString();
        bizTypeNameEn = __is.readString();
        bizId = __is.readString();
        bizUrl = __is.readString();
        cardTemplate = __is.readInt();
        // The returned map replaces the field's reference; nothing is merged into a map that a
        // clone may share.
        bizDesc = ExtMapHelper.read(__is);
        bizExt = ExtMapHelper.read(__is);
    }

    public static final long serialVersionUID = 1736297843L;
}
