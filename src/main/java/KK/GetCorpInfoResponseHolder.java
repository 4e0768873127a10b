/*
 * Ice Holder for GetCorpInfoResponse, used to return one through an out parameter.
 */
package KK;

import Ice.Holder;

public final class GetCorpInfoResponseHolder extends Holder<GetCorpInfoResponse>
{
    public
    GetCorpInfoResponseHolder()
    {
    }

    public
    GetCorpInfoResponseHolder(GetCorpInfoResponse value)
    {
        super(value);
    }
}
