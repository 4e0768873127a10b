/*
 * Holds one AddGroupAdminResponse in an Ice.Holder so a call can return it as an out parameter.
 */
package KK;

public final class AddGroupAdminResponseHolder extends Ice.Holder<AddGroupAdminResponse>
{
    public
    AddGroupAdminResponseHolder()
    {
    }

    public
    AddGroupAdminResponseHolder(AddGroupAdminResponse value)
    {
        super(value);
    }
}
