package KK;

/**
 * Wraps a SwitchMessageOnResponse so an operation can hand one back as an out parameter.
 */
public final class SwitchMessageOnResponseHolder extends Ice.Holder<SwitchMessageOnResponse>
{
    public SwitchMessageOnResponseHolder()
    {
    }

    public SwitchMessageOnResponseHolder(SwitchMessageOnResponse value)
    {
        super(value);
    }
}
