/*
 * Wraps a GetSessionMemberRequest in Ice's generic Holder so it can serve as an out-parameter.
 */
package KK;

import Ice.Holder;

public final class GetSessionMemberRequestHolder extends Holder<GetSessionMemberRequest>
{
    public GetSessionMemberRequestHolder()
    {
    }

    public GetSessionMemberRequestHolder(GetSessionMemberRequest value)
    {
        super(value);
    }
}
