/*
 * Wraps one DepartmentSummary in an Ice Holder so it can be passed as an out parameter.
 */
package KK;

import Ice.Holder;

public final class DepartmentSummaryHolder extends Holder<DepartmentSummary>
{
    public DepartmentSummaryHolder()
    {
    }

    public DepartmentSummaryHolder(DepartmentSummary value)
    {
        super(value);
    }
}
