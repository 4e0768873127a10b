/*
 * Boxes a DownloadPackageRequest in an Ice Holder for use as an out-parameter.
 */
package KK;

import Ice.Holder;

public final class DownloadPackageRequestHolder extends Holder<KK.DownloadPackageRequest>
{
    public DownloadPackageRequestHolder()
    {
    }

    public DownloadPackageRequestHolder(KK.DownloadPackageRequest value)
    {
        super(value);
    }
}
