package KK;

import Ice.Holder;

/**
 * Ice Holder for GetCustomEmojiListResponse, so a call can pass one back through an out parameter.
 */
public final class GetCustomEmojiListResponseHolder extends Holder<GetCustomEmojiListResponse>
{
    public
    GetCustomEmojiListResponseHolder()
    {
    }

    public
    GetCustomEmojiListResponseHolder(GetCustomEmojiListResponse value)
    {
        super(value);
    }
}
