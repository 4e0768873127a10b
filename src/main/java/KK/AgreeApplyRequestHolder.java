/*
 * Mutable Ice holder for one `AgreeApplyRequest`, so a call can pass a value back through a
 * parameter.
 */
package KK;

import Ice.Holder;

public final class AgreeApplyRequestHolder extends Holder<AgreeApplyRequest>
{
    public
    AgreeApplyRequestHolder()
    {
    }

    public
    AgreeApplyRequestHolder(AgreeApplyRequest value)
    {
        super(value);
    }
}
