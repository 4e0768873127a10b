/*
 * Ice Holder for GetCorpUrlRequest, used to pass one out of a call.
 */
package KK;

import Ice.Holder;

public final class GetCorpUrlRequestHolder extends Holder<GetCorpUrlRequest>
{
    public
    GetCorpUrlRequestHolder()
    {
    }

    public
    GetCorpUrlRequestHolder(GetCorpUrlRequest value)
    {
        super(value);
    }
}
