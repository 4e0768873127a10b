/*
 * Wraps one BeginQuickUploadRequest in an Ice.Holder so a call can hand it back as an out
 * parameter.
 */
package KK;

public final class BeginQuickUploadRequestHolder extends Ice.Holder<BeginQuickUploadRequest>
{
    public
    BeginQuickUploadRequestHolder()
    {
    }

    public
    BeginQuickUploadRequestHolder(BeginQuickUploadRequest value)
    {
        super(value);
    }
}
