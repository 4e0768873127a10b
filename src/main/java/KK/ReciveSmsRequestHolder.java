/*
 * Wraps a ReciveSmsRequest in an Ice Holder for out-parameter use.
 */
package KK;

import Ice.Holder;

public final class ReciveSmsRequestHolder extends Holder<ReciveSmsRequest>
{
    public ReciveSmsRequestHolder()
    {
    }

    public ReciveSmsRequestHolder(ReciveSmsRequest value)
    {
        super(value);
    }

}
