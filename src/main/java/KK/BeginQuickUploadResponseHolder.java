/*
 * Wraps one BeginQuickUploadResponse in an Ice.Holder so a call can hand it back as an out
 * parameter.
 */
package KK;

public final class BeginQuickUploadResponseHolder extends Ice.Holder<BeginQuickUploadResponse>
{
    public
    BeginQuickUploadResponseHolder()
    {
    }

    public
    BeginQuickUploadResponseHolder(BeginQuickUploadResponse value)
    {
        super(value);
    }
}
