/*
 * Mutable Ice holder for one SaveCustomEmojiResponse, used where a call returns the value through
 * a parameter.
 */
package KK;

public final class SaveCustomEmojiResponseHolder extends Ice.Holder<SaveCustomEmojiResponse>
{
    public SaveCustomEmojiResponseHolder()
    {
    }

    public SaveCustomEmojiResponseHolder(SaveCustomEmojiResponse value)
    {
        super(value);
    }
}
