/*
 * Ice holder that lets an operation pass a CreateResDownTaskRequest back through an out parameter.
 */
package KK;

public final class CreateResDownTaskRequestHolder extends Ice.Holder<CreateResDownTaskRequest>
{
    public CreateResDownTaskRequestHolder()
    {
    }

    public CreateResDownTaskRequestHolder(CreateResDownTaskRequest value)
    {
        super(value);
    }
}
