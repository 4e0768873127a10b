package KK;

/**
 * Wraps a SwitchMessageOffRequest so an operation can pass it as an out parameter.
 */
public final class SwitchMessageOffRequestHolder extends Ice.Holder<SwitchMessageOffRequest>
{
    public SwitchMessageOffRequestHolder()
    {
    }

    public SwitchMessageOffRequestHolder(SwitchMessageOffRequest value)
    {
        super(value);
    }
}
