/*
 * Mutable Ice holder for one SaveCustomEmojiRequest, used where a call passes the value back
 * through a parameter.
 */
package KK;

public final class SaveCustomEmojiRequestHolder extends Ice.Holder<SaveCustomEmojiRequest>
{
    public SaveCustomEmojiRequestHolder()
    {
    }

    public SaveCustomEmojiRequestHolder(SaveCustomEmojiRequest value)
    {
        super(value);
    }
}
