package KK;

/**
 * Wraps a SwitchMessageOnRequest so an operation can pass it as an out parameter.
 */
public final class SwitchMessageOnRequestHolder extends Ice.Holder<SwitchMessageOnRequest>
{
    public SwitchMessageOnRequestHolder()
    {
    }

    public SwitchMessageOnRequestHolder(SwitchMessageOnRequest value)
    {
        super(value);
    }
}
