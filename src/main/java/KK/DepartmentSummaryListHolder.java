/*
 * Wraps a DepartmentSummary array in an Ice Holder so it can travel as an out parameter.
 */
package KK;

import Ice.Holder;

public final class DepartmentSummaryListHolder extends Holder<DepartmentSummary[]>
{
    public DepartmentSummaryListHolder()
    {
    }

    public DepartmentSummaryListHolder(DepartmentSummary[] value)
    {
        super(value);
    }
}
