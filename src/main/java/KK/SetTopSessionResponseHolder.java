package KK;

/**
 * Wraps a SetTopSessionResponse in an Ice.Holder so it can be passed back through a parameter.
 */
public final class SetTopSessionResponseHolder extends Ice.Holder<SetTopSessionResponse>
{
    public SetTopSessionResponseHolder()
    {
    }

    public SetTopSessionResponseHolder(SetTopSessionResponse value)
    {
        super(value);
    }
}
