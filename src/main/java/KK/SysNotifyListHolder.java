package KK;

/**
 * Wraps a SysNotify array so an operation can return a list as an out parameter.
 */
public final class SysNotifyListHolder extends Ice.Holder<SysNotify[]>
{
    public SysNotifyListHolder()
    {
    }

    public SysNotifyListHolder(SysNotify[] value)
    {
        super(value);
    }
}
