/*
 * Wraps one DepartmentSummary6 in an Ice Holder so it can be passed as an out parameter.
 */
package KK;

import Ice.Holder;

public final class DepartmentSummary6Holder extends Holder<DepartmentSummary6>
{
    public DepartmentSummary6Holder()
    {
    }

    public DepartmentSummary6Holder(DepartmentSummary6 value)
    {
        super(value);
    }
}
