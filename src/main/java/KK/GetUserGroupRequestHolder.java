/*
 * Wraps a GetUserGroupRequest in Ice's generic Holder, optionally given an initial value.
 */
package KK;

public final class GetUserGroupRequestHolder extends Ice.Holder<GetUserGroupRequest>
{
    public GetUserGroupRequestHolder()
    {
    }

    public GetUserGroupRequestHolder(GetUserGroupRequest value)
    {
        super(value);
    }
}
