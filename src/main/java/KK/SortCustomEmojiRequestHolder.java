/*
 * Wraps one SortCustomEmojiRequest in the value field inherited from Ice.Holder so a call can hand
 * it back.
 */
package KK;

/**
 * Holder class for SortCustomEmojiRequest.
 **/
public final class SortCustomEmojiRequestHolder extends Ice.Holder<SortCustomEmojiRequest>
{
    public SortCustomEmojiRequestHolder()
    {
    }

    public SortCustomEmojiRequestHolder(SortCustomEmojiRequest value)
    {
        this.value = value;
    }
}
