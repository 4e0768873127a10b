/*
 * Wraps a GetUserGroupResponse in Ice's generic Holder, optionally given an initial value.
 */
package KK;

public final class GetUserGroupResponseHolder extends Ice.Holder<GetUserGroupResponse>
{
    public GetUserGroupResponseHolder()
    {
    }

    public GetUserGroupResponseHolder(GetUserGroupResponse value)
    {
        super(value);
    }
}
