/*
 * Ice holder carrying one CreateOrModifyGroupForConsoleRequest, so an operation can pass it as an
 * out parameter.
 */
package KK;

public final class CreateOrModifyGroupForConsoleRequestHolder extends Ice.Holder<CreateOrModifyGroupForConsoleRequest>
{
    public CreateOrModifyGroupForConsoleRequestHolder()
    {
    }

    public CreateOrModifyGroupForConsoleRequestHolder(CreateOrModifyGroupForConsoleRequest value)
    {
        super(value);
    }
}
