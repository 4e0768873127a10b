/*
 * Wraps one UserDepartments in an Ice Holder for return through an out parameter.
 */
package KK;

import Ice.Holder;

/**
 * 
 * 用户兼任岗位信息。<br>
 * 
 **/
public final class UserDepartmentsHolder extends Holder<UserDepartments>
{
    public UserDepartmentsHolder()
    {
    }

    public UserDepartmentsHolder(UserDepartments value)
    {
        super(value);
    }
}
