/*
 * Wraps one BatchSetUserConfigResponse in an Ice.Holder so a call can hand it back as an out
 * parameter.
 */
package KK;

public final class BatchSetUserConfigResponseHolder extends Ice.Holder<BatchSetUserConfigResponse>
{
    public
    BatchSetUserConfigResponseHolder()
    {
    }

    public
    BatchSetUserConfigResponseHolder(BatchSetUserConfigResponse value)
    {
        super(value);
    }
}
