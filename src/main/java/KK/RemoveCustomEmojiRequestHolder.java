package KK;

/**
 * Holds a RemoveCustomEmojiRequest for passing as an Ice out parameter.
 */
public final class RemoveCustomEmojiRequestHolder extends Ice.Holder<RemoveCustomEmojiRequest>
{
    public
    RemoveCustomEmojiRequestHolder()
    {
    }

    public
    RemoveCustomEmojiRequestHolder(RemoveCustomEmojiRequest value)
    {
        super(value);
    }
}
