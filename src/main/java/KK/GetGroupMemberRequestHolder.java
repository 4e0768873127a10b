/*
 * Ice holder wrapping a GetGroupMemberRequest for use as an out parameter.
 */
package KK;

public final class GetGroupMemberRequestHolder extends Ice.Holder<GetGroupMemberRequest>
{
    public GetGroupMemberRequestHolder()
    {
    }

    public GetGroupMemberRequestHolder(GetGroupMemberRequest value)
    {
        super(value);
    }
}
