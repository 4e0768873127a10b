/*
 * Holds one AddGroupAdminRequest in an Ice.Holder so a call can return it as an out parameter.
 */
package KK;

public final class AddGroupAdminRequestHolder extends Ice.Holder<AddGroupAdminRequest>
{
    public
    AddGroupAdminRequestHolder()
    {
    }

    public
    AddGroupAdminRequestHolder(AddGroupAdminRequest value)
    {
        super(value);
    }
}
