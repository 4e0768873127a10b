/*
 * Pairs an integer return code with an array of CustomEmoji as one Ice message value. __write puts
 * the code and then the array, the array going through CustomEmojiListHelper, and __read takes
 * them back in the same order. equals and hashCode use both fields. clone shares the array with
 * the original.
 */
package KK;

public class SortCustomEmojiResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    /**
     * Arrays.equals on this object array calls CustomEmoji.equals pair by pair, so equality
     * depends on that class's equals and on element order.
     */
    public CustomEmoji[] emojiList;

    public SortCustomEmojiResponse()
    {
    }

    public SortCustomEmojiResponse(int retCode, CustomEmoji[] emojiList)
    {
        this.retCode = retCode;
        this.emojiList = emojiList;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SortCustomEmojiResponse _r = null;
        if(rhs instanceof SortCustomEmojiResponse)
        {
            _r = (SortCustomEmojiResponse)rhs;
        }

        if(_r != null)
        {
            if(this.retCode != _r.retCode)
            {
                return false;
            }
            // Two null lists count as equal here, but a null list never equals an empty one.
            if(!java.util.Arrays.equals(this.emojiList, _r.emojiList))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SortCustomEmojiResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, this.retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, this.emojiList);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert(false); // impossible
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(this.retCode);
        CustomEmojiListHelper.write(__os, this.emojiList);
    }

    /**
     * retCode must be read before the list, matching the order __write uses.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        this.retCode = __is.readInt();
        this.emojiList = CustomEmojiListHelper.read(__is);
    }

    public static final long serialVersionUID = 787465965L;
}
