/*
 * Wraps one DeleteGroupMemberResponse so an Ice call can hand it back through an out parameter.
 */
package KK;

public final class DeleteGroupMemberResponseHolder extends Ice.Holder<DeleteGroupMemberResponse>
{
    public DeleteGroupMemberResponseHolder()
    {
    }

    public DeleteGroupMemberResponseHolder(DeleteGroupMemberResponse value)
    {
        super(value);
    }
}
