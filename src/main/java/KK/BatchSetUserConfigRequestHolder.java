/*
 * Wraps one BatchSetUserConfigRequest in an Ice.Holder so a call can hand it back as an out
 * parameter.
 */
package KK;

public final class BatchSetUserConfigRequestHolder extends Ice.Holder<BatchSetUserConfigRequest>
{
    public
    BatchSetUserConfigRequestHolder()
    {
    }

    public
    BatchSetUserConfigRequestHolder(BatchSetUserConfigRequest value)
    {
        super(value);
    }
}
