/*
 * Holds one DeleteGroupResponse so an Ice operation can pass it back through a parameter.
 */
package KK;

public final class DeleteGroupResponseHolder extends Ice.Holder<DeleteGroupResponse>
{
    public DeleteGroupResponseHolder()
    {
    }

    public DeleteGroupResponseHolder(DeleteGroupResponse value)
    {
        super(value);
    }
}
