/*
 * Mutable Ice holder for one `AgreeApplyResponse`, used to hand a value back through a parameter.
 */
package KK;

import Ice.Holder;

public final class AgreeApplyResponseHolder extends Holder<AgreeApplyResponse>
{
    public
    AgreeApplyResponseHolder()
    {
    }

    public
    AgreeApplyResponseHolder(AgreeApplyResponse value)
    {
        super(value);
    }
}
