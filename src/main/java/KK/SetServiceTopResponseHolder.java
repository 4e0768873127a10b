package KK;

/**
 * Wraps a SetServiceTopResponse in an Ice.Holder so it can be passed back through a parameter.
 */
public final class SetServiceTopResponseHolder extends Ice.Holder<SetServiceTopResponse>
{
    public SetServiceTopResponseHolder()
    {
    }

    public SetServiceTopResponseHolder(SetServiceTopResponse value)
    {
        super(value);
    }
}
