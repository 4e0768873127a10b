/*
 * Holds one AddContactResponse in an Ice.Holder so a call can return it as an out parameter.
 */
package KK;

public final class AddContactResponseHolder extends Ice.Holder<AddContactResponse>
{
    public
    AddContactResponseHolder()
    {
    }

    public
    AddContactResponseHolder(AddContactResponse value)
    {
        super(value);
    }
}
