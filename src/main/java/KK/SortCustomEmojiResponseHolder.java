/*
 * Wraps one SortCustomEmojiResponse in the value field inherited from Ice.Holder so a call can
 * hand it back.
 */
package KK;

/**
 * Holder class for SortCustomEmojiResponse.
 **/
public final class SortCustomEmojiResponseHolder extends Ice.Holder<SortCustomEmojiResponse>
{
    public SortCustomEmojiResponseHolder()
    {
    }

    public SortCustomEmojiResponseHolder(SortCustomEmojiResponse value)
    {
        this.value = value;
    }
}
