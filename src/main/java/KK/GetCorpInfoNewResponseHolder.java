/*
 * Wraps a GetCorpInfoNewResponse in an Ice Holder, so a call can hand one back to its caller
 * through an out parameter.
 */
package KK;

import Ice.Holder;

public final class GetCorpInfoNewResponseHolder extends Holder<GetCorpInfoNewResponse>
{
    public
    GetCorpInfoNewResponseHolder()
    {
    }

    public
    GetCorpInfoNewResponseHolder(GetCorpInfoNewResponse value)
    {
        super(value);
    }
}
