/*
 * Wraps a SetMessageSwitchRequest in an Ice.Holder so it can be passed back through a parameter.
 */
package KK;

public final class SetMessageSwitchRequestHolder extends Ice.Holder<SetMessageSwitchRequest>
{
    public SetMessageSwitchRequestHolder()
    {
    }

    public SetMessageSwitchRequestHolder(SetMessageSwitchRequest value)
    {
        super(value);
    }
}
