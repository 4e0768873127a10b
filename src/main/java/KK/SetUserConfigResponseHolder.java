package KK;

/**
 * Wraps a SetUserConfigResponse in an Ice.Holder so it can be passed back through a parameter.
 */
public final class SetUserConfigResponseHolder extends Ice.Holder<SetUserConfigResponse>
{
    public SetUserConfigResponseHolder()
    {
    }

    public SetUserConfigResponseHolder(SetUserConfigResponse value)
    {
        super(value);
    }
}
