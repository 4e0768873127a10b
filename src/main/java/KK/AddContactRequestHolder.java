/*
 * Ice.Holder for one AddContactRequest, used to return it as an out parameter.
 */
package KK;

public final class AddContactRequestHolder extends Ice.Holder<AddContactRequest>
{
    public
    AddContactRequestHolder()
    {
    }

    public
    AddContactRequestHolder(AddContactRequest value)
    {
        super(value);
    }
}
