package KK;

import Ice.Holder;

/**
 * Holder class for <code>GroupMember</code>
@see GroupMember
**/
public final class GroupMemberHolder extends Holder<GroupMember>
{
    public GroupMemberHolder()
    {
    }

    /**
     * Wraps a GroupMember so an operation can hand it back through an out parameter.
     */
    public GroupMemberHolder(GroupMember value)
    {
        super(value);
    }
}
