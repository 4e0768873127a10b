/*
 * Boxes a DownloadPackageResponse in an Ice Holder so it can travel as an out-parameter.
 */
package KK;

import Ice.Holder;

public final class DownloadPackageResponseHolder extends Holder<KK.DownloadPackageResponse>
{
    public DownloadPackageResponseHolder()
    {
    }

    public DownloadPackageResponseHolder(KK.DownloadPackageResponse value)
    {
        super(value);
    }
}
