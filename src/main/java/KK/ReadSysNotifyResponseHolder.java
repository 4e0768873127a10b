/*
 * Wraps a ReadSysNotifyResponse in an Ice Holder so it can come back as an out-parameter.
 */
package KK;

import Ice.Holder;

public final class ReadSysNotifyResponseHolder extends Holder<ReadSysNotifyResponse>
{
    public ReadSysNotifyResponseHolder()
    {
    }

    public ReadSysNotifyResponseHolder(ReadSysNotifyResponse value)
    {
        super(value);
    }

}
