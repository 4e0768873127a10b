/*
 * Boxes a Contact array so an out parameter can return a whole list.
 */
package KK;

public final class ContactListHolder extends Ice.Holder<Contact[]>
{
    public ContactListHolder()
    {
    }

    public ContactListHolder(Contact[] value)
    {
        super(value);
    }
}
