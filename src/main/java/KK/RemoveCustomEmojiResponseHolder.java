/*
 * Ice holder box for a RemoveCustomEmojiResponse passed back through a call.
 */
package KK;

public final class RemoveCustomEmojiResponseHolder extends Ice.Holder<RemoveCustomEmojiResponse>
{
    public
    RemoveCustomEmojiResponseHolder()
    {
    }

    public
    RemoveCustomEmojiResponseHolder(RemoveCustomEmojiResponse value)
    {
        super(value);
    }
}
