/*
 * Wraps one UpdateGroupInfoRequest in an Ice Holder so an operation can hand it back through an
 * out parameter.
 */
package KK;

import Ice.Holder;

/**
 * 
 * 更新群组信息请求。<br>
 * 
 **/
public final class UpdateGroupInfoRequestHolder extends Holder<UpdateGroupInfoRequest>
{
    public UpdateGroupInfoRequestHolder()
    {
    }

    public UpdateGroupInfoRequestHolder(UpdateGroupInfoRequest value)
    {
        super(value);
    }
}
