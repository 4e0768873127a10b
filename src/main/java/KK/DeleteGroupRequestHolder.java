/*
 * Holds one DeleteGroupRequest so an Ice operation can pass it back through a parameter.
 */
package KK;

public final class DeleteGroupRequestHolder extends Ice.Holder<DeleteGroupRequest>
{
    public DeleteGroupRequestHolder()
    {
    }

    public DeleteGroupRequestHolder(DeleteGroupRequest value)
    {
        super(value);
    }
}
