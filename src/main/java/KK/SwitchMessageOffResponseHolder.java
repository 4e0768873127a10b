package KK;

/**
 * Wraps a SwitchMessageOffResponse so an operation can hand one back as an out parameter.
 */
public final class SwitchMessageOffResponseHolder extends Ice.Holder<SwitchMessageOffResponse>
{
    public SwitchMessageOffResponseHolder()
    {
    }

    public SwitchMessageOffResponseHolder(SwitchMessageOffResponse value)
    {
        super(value);
    }
}
