/*
 * Wraps a SetServiceTopRequest in an Ice.Holder so it can be passed back through a parameter.
 */
package KK;

public final class SetServiceTopRequestHolder extends Ice.Holder<SetServiceTopRequest>
{
    public SetServiceTopRequestHolder()
    {
    }

    public SetServiceTopRequestHolder(SetServiceTopRequest value)
    {
        super(value);
    }
}
