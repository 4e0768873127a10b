/*
 * Ice holder that returns a CreateGroupResponse through an out parameter.
 */
package KK;

public final class CreateGroupResponseHolder extends Ice.Holder<CreateGroupResponse>
{
    public CreateGroupResponseHolder()
    {
    }

    public CreateGroupResponseHolder(CreateGroupResponse value)
    {
        super(value);
    }
}
