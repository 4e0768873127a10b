package KK;

import Ice.Holder;

/**
 * Holder class for <code>GroupPerson</code>
@see GroupPerson
**/
public final class GroupPersonHolder extends Holder<GroupPerson>
{
    public GroupPersonHolder()
    {
    }

    /**
     * Wraps a GroupPerson so it can be returned through an out parameter.
     */
    public GroupPersonHolder(GroupPerson value)
    {
        super(value);
    }
}
