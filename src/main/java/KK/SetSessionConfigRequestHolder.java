/*
 * Wraps a SetSessionConfigRequest in an Ice.Holder so it can be passed back through a parameter.
 */
package KK;

public final class SetSessionConfigRequestHolder extends Ice.Holder<SetSessionConfigRequest>
{
    public SetSessionConfigRequestHolder()
    {
    }

    public SetSessionConfigRequestHolder(SetSessionConfigRequest value)
    {
        super(value);
    }
}
