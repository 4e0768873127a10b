/*
 * Wraps a SetSessionConfigResponse in an Ice.Holder so it can be passed back through a parameter.
 */
package KK;

public final class SetSessionConfigResponseHolder extends Ice.Holder<SetSessionConfigResponse>
{
    public SetSessionConfigResponseHolder()
    {
    }

    public SetSessionConfigResponseHolder(SetSessionConfigResponse value)
    {
        super(value);
    }
}
