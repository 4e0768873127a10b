package KK;

/**
 * Lets an Ice call return a QueryCustomEmojiResponse through a parameter by storing it in
 * Ice.Holder, which keeps the value.
 */
public final class QueryCustomEmojiResponseHolder extends Ice.Holder<QueryCustomEmojiResponse>
{
    public
    QueryCustomEmojiResponseHolder()
    {
    }

    public
    QueryCustomEmojiResponseHolder(QueryCustomEmojiResponse value)
    {
        super(value);
    }
}
