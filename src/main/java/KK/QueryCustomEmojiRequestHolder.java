package KK;

/**
 * Lets an Ice call return a QueryCustomEmojiRequest through a parameter by storing it in
 * Ice.Holder, which keeps the value.
 */
public final class QueryCustomEmojiRequestHolder extends Ice.Holder<QueryCustomEmojiRequest>
{
    public
    QueryCustomEmojiRequestHolder()
    {
    }

    public
    QueryCustomEmojiRequestHolder(QueryCustomEmojiRequest value)
    {
        super(value);
    }
}
