/*
 * Boxes one DownloadAppPackageRequest in an Ice.Holder so a value can be returned through a
 * parameter.
 */
package KK;

public final class DownloadAppPackageRequestHolder extends Ice.Holder<DownloadAppPackageRequest>
{
    public DownloadAppPackageRequestHolder()
    {
    }

    public DownloadAppPackageRequestHolder(DownloadAppPackageRequest value)
    {
        super(value);
    }
}
