/*
 * Reply holding an int retCode and an array of CustomEmoji as one Ice struct. Equality checks
 * retCode and then the array, element by element. Hashing mixes in the type name, retCode and the
 * array. Serialization sends retCode first and then the emoji list through CustomEmojiListHelper,
 * and __read reads them in that order.
 */
package KK;

public class GetCustomEmojiListResponse implements Cloneable, java.io.Serializable
{
    public GetCustomEmojiListResponse()
    {
    }

    public GetCustomEmojiListResponse(int retCode, CustomEmoji[] emojiList)
    {
        this.retCode = retCode;
        this.emojiList = emojiList;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetCustomEmojiListResponse _r = null;
        if(rhs instanceof GetCustomEmojiListResponse)
        {
            _r = (GetCustomEmojiListResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Equal when both arrays are null, or when they have the same length with
            // pairwise-equal CustomEmoji entries in the same positions.
            if(!java.util.Arrays.equals(emojiList, _r.emojiList))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetCustomEmojiListResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, emojiList);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: the original and the clone point at one emojiList array.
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
        __os.writeInt(retCode);
        CustomEmojiListHelper.write(__os, emojiList);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        // emojiList is replaced by the array the helper returns, so nothing from the earlier array
        // is kept.
        emojiList = CustomEmojiListHelper.read(__is);
    }

    public static final long serialVersionUID = 1326154947L;

    public int retCode;

    public CustomEmoji[] emojiList;
}
