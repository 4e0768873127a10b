/*
 * Wraps one UpdateGroupInfoResponse in an Ice Holder so an operation can return it through an out
 * parameter.
 */
package KK;

import Ice.Holder;

/**
 * 
 * 更新群组信息响应。<br>
 * 
 **/
public final class UpdateGroupInfoResponseHolder extends Holder<UpdateGroupInfoResponse>
{
    public UpdateGroupInfoResponseHolder()
    {
    }

    public UpdateGroupInfoResponseHolder(UpdateGroupInfoResponse value)
    {
        super(value);
    }
}
