/*
 * Reply to the save-emoji request, holding a return code and the custom emoji's sort id, and moved
 * across an Ice stream as two ints. __write sends retCode and then sortId, and __read takes them
 * back in that order. equals and hashCode work over just these two values.
 */
package KK;

public class SaveCustomEmojiResponse implements Cloneable, java.io.Serializable
{
    /** 返回码 */
    public int retCode;

    /** 自定义表情排序id */
    public int sortId;

    public SaveCustomEmojiResponse()
    {
    }

    public SaveCustomEmojiResponse(int retCode, int sortId)
    {
        this.retCode = retCode;
        this.sortId = sortId;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SaveCustomEmojiResponse _r = null;
        if(rhs instanceof SaveCustomEmojiResponse)
        {
            _r = (SaveCustomEmojiResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Both ints must match. Two replies with the same return code but different sort ids
            // are unequal.
            if(sortId != _r.sortId)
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
        // The type-id string is folded in before the two ints, so the hash seed depends on this
        // type.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SaveCustomEmojiResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, sortId);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Both fields are ints, so this shallow copy is already fully independent of the
            // original.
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
        __os.writeInt(retCode);
        __os.writeInt(sortId);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        sortId = __is.readInt();
    }

    /**
     * Fixed Java serialization version. Changing it breaks reading of instances serialized under
     * the old value.
     */
    public static final long serialVersionUID = 638956871L;
}
