/*
 * Ice holder wrapping a GetGroupMemberResponse for use as an out parameter.
 */
package KK;

public final class GetGroupMemberResponseHolder extends Ice.Holder<GetGroupMemberResponse>
{
    public GetGroupMemberResponseHolder()
    {
    }

    public GetGroupMemberResponseHolder(GetGroupMemberResponse value)
    {
        super(value);
    }
}
