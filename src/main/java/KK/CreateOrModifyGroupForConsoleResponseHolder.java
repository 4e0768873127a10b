/*
 * Ice holder carrying one CreateOrModifyGroupForConsoleResponse, so an operation can return it
 * through an out parameter.
 */
package KK;

public final class CreateOrModifyGroupForConsoleResponseHolder extends Ice.Holder<CreateOrModifyGroupForConsoleResponse>
{
    public CreateOrModifyGroupForConsoleResponseHolder()
    {
    }

    public CreateOrModifyGroupForConsoleResponseHolder(CreateOrModifyGroupForConsoleResponse value)
    {
        super(value);
    }
}
