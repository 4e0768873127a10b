/*
 * Wraps a SetMessageSwitchResponse in an Ice.Holder so it can be passed back through a parameter.
 */
package KK;

public final class SetMessageSwitchResponseHolder extends Ice.Holder<SetMessageSwitchResponse>
{
    public SetMessageSwitchResponseHolder()
    {
    }

    public SetMessageSwitchResponseHolder(SetMessageSwitchResponse value)
    {
        super(value);
    }
}
