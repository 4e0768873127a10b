package KK;

/**
 * Wraps a SysNotify so an operation can hand one back as an out parameter.
 */
public final class SysNotifyHolder extends Ice.Holder<SysNotify>
{
    public SysNotifyHolder()
    {
    }

    public SysNotifyHolder(SysNotify value)
    {
        super(value);
    }
}
