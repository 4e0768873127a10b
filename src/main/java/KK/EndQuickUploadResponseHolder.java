package KK;

/**
 * Wraps one EndQuickUploadResponse in an Ice.Holder for passing it by reference.
 */
public final class EndQuickUploadResponseHolder extends Ice.Holder<EndQuickUploadResponse>
{
    public EndQuickUploadResponseHolder()
    {
    }

    public EndQuickUploadResponseHolder(EndQuickUploadResponse value)
    {
        super(value);
    }
}
