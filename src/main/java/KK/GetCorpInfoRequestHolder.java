/*
 * Ice Holder for GetCorpInfoRequest, letting a call return one through an out parameter.
 */
package KK;

import Ice.Holder;

public final class GetCorpInfoRequestHolder extends Holder<GetCorpInfoRequest>
{
    public
    GetCorpInfoRequestHolder()
    {
    }

    public
    GetCorpInfoRequestHolder(GetCorpInfoRequest value)
    {
        super(value);
    }
}
