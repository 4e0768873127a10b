/*
 * Wraps one UpdateUserInfoRequest6 in an Ice Holder so an operation can return it through an out
 * parameter.
 */
package KK;

import Ice.Holder;

/**
 * 
 * 更新员工信息请求（详细信息使用UserDetail6）。<br>
 * 
 **/
public final class UpdateUserInfoRequest6Holder extends Holder<UpdateUserInfoRequest6>
{
    public UpdateUserInfoRequest6Holder()
    {
    }

    public UpdateUserInfoRequest6Holder(UpdateUserInfoRequest6 value)
    {
        super(value);
    }
}
