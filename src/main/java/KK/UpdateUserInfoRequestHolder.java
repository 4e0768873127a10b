/*
 * Wraps one UpdateUserInfoRequest in an Ice Holder so an operation can return it through an out
 * parameter.
 */
package KK;

import Ice.Holder;

/**
 * 
 * 更新员工信息请求类。<br>
 * 
 **/
public final class UpdateUserInfoRequestHolder extends Holder<UpdateUserInfoRequest>
{
    public UpdateUserInfoRequestHolder()
    {
    }

    public UpdateUserInfoRequestHolder(UpdateUserInfoRequest value)
    {
        super(value);
    }
}
