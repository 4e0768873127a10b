/*
 * Wraps a ReadSysNotifyRequest in an Ice Holder for use as an out-parameter.
 */
package KK;

import Ice.Holder;

public final class ReadSysNotifyRequestHolder extends Holder<ReadSysNotifyRequest>
{
    public ReadSysNotifyRequestHolder()
    {
    }

    public ReadSysNotifyRequestHolder(ReadSysNotifyRequest value)
    {
        super(value);
    }

}
