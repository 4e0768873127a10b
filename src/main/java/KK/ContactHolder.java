/*
 * Boxes one Contact in an Ice.Holder so it can come back through an out parameter.
 */
package KK;

public final class ContactHolder extends Ice.Holder<Contact>
{
    public ContactHolder()
    {
    }

    public ContactHolder(Contact value)
    {
        super(value);
    }
}
