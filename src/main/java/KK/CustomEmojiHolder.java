/*
 * Wraps one CustomEmoji for return through an Ice out parameter.
 */
package KK;

public final class CustomEmojiHolder extends Ice.Holder<CustomEmoji>
{
    public CustomEmojiHolder()
    {
    }

    public CustomEmojiHolder(CustomEmoji value)
    {
        super(value);
    }
}
