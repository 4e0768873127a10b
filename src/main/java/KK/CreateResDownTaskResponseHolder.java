/*
 * Wraps one CreateResDownTaskResponse so an Ice call can return it through an out parameter.
 */
package KK;

public final class CreateResDownTaskResponseHolder extends Ice.Holder<CreateResDownTaskResponse>
{
    public CreateResDownTaskResponseHolder()
    {
    }

    public CreateResDownTaskResponseHolder(CreateResDownTaskResponse value)
    {
        super(value);
    }
}
