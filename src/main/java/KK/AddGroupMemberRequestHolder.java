/*
 * Holds one AddGroupMemberRequest in an Ice.Holder so a call can return it as an out parameter.
 */
package KK;

public final class AddGroupMemberRequestHolder extends Ice.Holder<AddGroupMemberRequest>
{
    public
    AddGroupMemberRequestHolder()
    {
    }

    public
    AddGroupMemberRequestHolder(AddGroupMemberRequest value)
    {
        super(value);
    }
}
