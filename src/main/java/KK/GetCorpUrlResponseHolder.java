package KK;

import Ice.Holder;

/**
 * Ice Holder for GetCorpUrlResponse, used to return one through an out parameter.
 */
public final class GetCorpUrlResponseHolder extends Holder<GetCorpUrlResponse>
{
    public
    GetCorpUrlResponseHolder()
    {
    }

    public
    GetCorpUrlResponseHolder(GetCorpUrlResponse value)
    {
        super(value);
    }
}
