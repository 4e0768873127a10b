/*
 * Boxes one DirectDownloadResponse in an Ice.Holder so a value can be returned through a
 * parameter.
 */
package KK;

public final class DirectDownloadResponseHolder extends Ice.Holder<DirectDownloadResponse>
{
    public DirectDownloadResponseHolder()
    {
    }

    public DirectDownloadResponseHolder(DirectDownloadResponse value)
    {
        super(value);
    }
}
