package KK;

import Ice.Holder;

/**
 * Ice Holder for GetCustomEmojiListRequest, so a call can pass one back through an out parameter.
 */
public final class GetCustomEmojiListRequestHolder extends Holder<GetCustomEmojiListRequest>
{
    public
    GetCustomEmojiListRequestHolder()
    {
    }

    public
    GetCustomEmojiListRequestHolder(GetCustomEmojiListRequest value)
    {
        super(value);
    }
}
