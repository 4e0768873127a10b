/*
 * Wraps one EndQuickUploadRequest in an Ice.Holder for passing it by reference.
 */
package KK;

public final class EndQuickUploadRequestHolder extends Ice.Holder<EndQuickUploadRequest>
{
    public EndQuickUploadRequestHolder()
    {
    }

    public EndQuickUploadRequestHolder(EndQuickUploadRequest value)
    {
        super(value);
    }
}
