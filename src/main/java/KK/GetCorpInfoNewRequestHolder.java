/*
 * Ice Holder around a GetCorpInfoNewRequest, so an operation can return one through an out
 * parameter.
 */
package KK;

import Ice.Holder;

public final class GetCorpInfoNewRequestHolder extends Holder<GetCorpInfoNewRequest>
{
    public
    GetCorpInfoNewRequestHolder()
    {
    }

    public
    GetCorpInfoNewRequestHolder(GetCorpInfoNewRequest value)
    {
        super(value);
    }
}
