/*
 * Holds a UserDepartments array so an operation can return the whole list.
 */
package KK;

import Ice.Holder;

public final class UserDepartmentsListHolder extends Holder<UserDepartments[]>
{
    public UserDepartmentsListHolder()
    {
    }

    public UserDepartmentsListHolder(UserDepartments[] value)
    {
        super(value);
    }
}
