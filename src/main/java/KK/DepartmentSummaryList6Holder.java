/*
 * Wraps a DepartmentSummary6 array in an Ice Holder so it can travel as an out parameter.
 */
package KK;

import Ice.Holder;

public final class DepartmentSummaryList6Holder extends Holder<DepartmentSummary6[]>
{
    public DepartmentSummaryList6Holder()
    {
    }

    public DepartmentSummaryList6Holder(DepartmentSummary6[] value)
    {
        super(value);
    }
}
