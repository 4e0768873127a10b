package KK;

import Ice.Holder;

/**
 * Holder class for <code>GroupUser6</code>
@see GroupUser6
**/
public final class GroupUser6Holder extends Holder<GroupUser6>
{
    public GroupUser6Holder()
    {
    }

    /**
     * Wraps a GroupUser6 so it can be returned through an out parameter.
     */
    public GroupUser6Holder(GroupUser6 value)
    {
        super(value);
    }
}
