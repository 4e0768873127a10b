package KK;

import Ice.Holder;

/**
 * Holder class for <code>GroupSummary</code>
@see GroupSummary
**/
public final class GroupSummaryHolder extends Holder<GroupSummary>
{
    public GroupSummaryHolder()
    {
    }

    /**
     * Wraps a GroupSummary so it can be returned through an out parameter.
     */
    public GroupSummaryHolder(GroupSummary value)
    {
        super(value);
    }
}
