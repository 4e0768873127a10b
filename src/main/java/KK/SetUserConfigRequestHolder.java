/*
 * Wraps a SetUserConfigRequest in an Ice.Holder so it can be passed back through a parameter.
 */
package KK;

public final class SetUserConfigRequestHolder extends Ice.Holder<SetUserConfigRequest>
{
    public SetUserConfigRequestHolder()
    {
    }

    public SetUserConfigRequestHolder(SetUserConfigRequest value)
    {
        super(value);
    }
}
