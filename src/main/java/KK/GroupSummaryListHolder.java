/*
 * Wraps a GroupSummary array so an Ice operation can hand it back through an out-parameter.
 */
package KK;

import Ice.Holder;

/**
 *  <b>元素为GroupSummary的List参数</b><br/>
@see GroupSummary
**/
public final class GroupSummaryListHolder extends Holder<GroupSummary[]>
{
    public GroupSummaryListHolder()
    {
    }

    public GroupSummaryListHolder(GroupSummary[] value)
    {
        super(value);
    }
}
