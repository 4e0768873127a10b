/*
 * Wraps a GroupMember array so an Ice operation can hand it back through an out-parameter.
 */
package KK;

import Ice.Holder;

/**
 *  <b>元素为GroupMember的List参数</b><br/>
@see GroupMember
**/
public final class GroupMemberListHolder extends Holder<GroupMember[]>
{
    public GroupMemberListHolder()
    {
    }

    public GroupMemberListHolder(GroupMember[] value)
    {
        super(value);
    }
}
