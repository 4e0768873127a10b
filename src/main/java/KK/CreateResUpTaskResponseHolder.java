/*
 * Wraps one CreateResUpTaskResponse so an Ice call can return it through a parameter.
 */
package KK;

public final class CreateResUpTaskResponseHolder extends Ice.Holder<CreateResUpTaskResponse>
{
    public CreateResUpTaskResponseHolder()
    {
    }

    public CreateResUpTaskResponseHolder(CreateResUpTaskResponse value)
    {
        super(value);
    }
}
