/*
 * Wraps one DeleteGroupMemberRequest so an Ice call can hand it back through an out parameter.
 */
package KK;

public final class DeleteGroupMemberRequestHolder extends Ice.Holder<DeleteGroupMemberRequest>
{
    public DeleteGroupMemberRequestHolder()
    {
    }

    public DeleteGroupMemberRequestHolder(DeleteGroupMemberRequest value)
    {
        super(value);
    }
}
