/*
 * Holds one AddGroupMemberResponse in an Ice.Holder so a call can return it as an out parameter.
 */
package KK;

public final class AddGroupMemberResponseHolder extends Ice.Holder<AddGroupMemberResponse>
{
    public
    AddGroupMemberResponseHolder()
    {
    }

    public
    AddGroupMemberResponseHolder(AddGroupMemberResponse value)
    {
        super(value);
    }
}
