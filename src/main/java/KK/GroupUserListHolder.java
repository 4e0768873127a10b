/*
 * Wraps a GroupUser6 array so an Ice operation can hand it back through an out-parameter.
 */
package KK;

import Ice.Holder;

/**
 *  <b>元素为GroupUser6的List参数</b><br/>
@see GroupUser6
**/
public final class GroupUserListHolder extends Holder<GroupUser6[]>
{
    public GroupUserListHolder()
    {
    }

    public GroupUserListHolder(GroupUser6[] value)
    {
        super(value);
    }
}
