/*
 * Boxes one DirectDownloadRequest in an Ice.Holder so a value can be returned through a parameter.
 */
package KK;

public final class DirectDownloadRequestHolder extends Ice.Holder<DirectDownloadRequest>
{
    public DirectDownloadRequestHolder()
    {
    }

    public DirectDownloadRequestHolder(DirectDownloadRequest value)
    {
        super(value);
    }
}
