/*
 * Wraps a SetTopSessionRequest in an Ice.Holder so it can be passed back through a parameter.
 */
package KK;

public final class SetTopSessionRequestHolder extends Ice.Holder<SetTopSessionRequest>
{
    public SetTopSessionRequestHolder()
    {
    }

    public SetTopSessionRequestHolder(SetTopSessionRequest value)
    {
        super(value);
    }
}
