/*
 * Wraps one UpdateUserInfoResponse in an Ice Holder so an operation can return it through an out
 * parameter.
 */
package KK;

import Ice.Holder;

/**
 * 
 * 更新员工信息响应类。<br>
 * 
 **/
public final class UpdateUserInfoResponseHolder extends Holder<UpdateUserInfoResponse>
{
    public UpdateUserInfoResponseHolder()
    {
    }

    public UpdateUserInfoResponseHolder(UpdateUserInfoResponse value)
    {
        super(value);
    }
}
