/*
 * Wraps a GroupPerson array so an Ice operation can hand it back through an out-parameter.
 */
package KK;

import Ice.Holder;

/**
 *  <b>元素为GroupPerson的List参数</b><br/>
@see GroupPerson
**/
public final class GroupPersonListHolder extends Holder<GroupPerson[]>
{
    public GroupPersonListHolder()
    {
    }

    public GroupPersonListHolder(GroupPerson[] value)
    {
        super(value);
    }
}
