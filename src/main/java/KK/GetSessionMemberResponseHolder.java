/*
 * Wraps a GetSessionMemberResponse in Ice's generic Holder so it can serve as an out-parameter.
 */
package KK;

import Ice.Holder;

public final class GetSessionMemberResponseHolder extends Holder<GetSessionMemberResponse>
{
    public GetSessionMemberResponseHolder()
    {
    }

    public GetSessionMemberResponseHolder(GetSessionMemberResponse value)
    {
        super(value);
    }
}
