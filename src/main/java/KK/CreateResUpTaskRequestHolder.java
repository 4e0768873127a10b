/*
 * Wraps one CreateResUpTaskRequest so an Ice call can pass it back through a parameter.
 */
package KK;

public final class CreateResUpTaskRequestHolder extends Ice.Holder<CreateResUpTaskRequest>
{
    public CreateResUpTaskRequestHolder()
    {
    }

    public CreateResUpTaskRequestHolder(CreateResUpTaskRequest value)
    {
        super(value);
    }
}
