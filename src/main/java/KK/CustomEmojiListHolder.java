/*
 * Wraps a CustomEmoji array for return through an Ice out parameter.
 */
package KK;

public final class CustomEmojiListHolder extends Ice.Holder<CustomEmoji[]>
{
    public CustomEmojiListHolder()
    {
    }

    public CustomEmojiListHolder(CustomEmoji[] value)
    {
        super(value);
    }
}
