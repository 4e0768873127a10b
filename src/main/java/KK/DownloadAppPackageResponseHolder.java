/*
 * Boxes one DownloadAppPackageResponse in an Ice.Holder so a value can be returned through a
 * parameter.
 */
package KK;

public final class DownloadAppPackageResponseHolder extends Ice.Holder<DownloadAppPackageResponse>
{
    public DownloadAppPackageResponseHolder()
    {
    }

    public DownloadAppPackageResponseHolder(DownloadAppPackageResponse value)
    {
        super(value);
    }
}
