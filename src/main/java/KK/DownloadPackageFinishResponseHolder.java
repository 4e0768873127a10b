/*
 * Boxes a DownloadPackageFinishResponse in an Ice Holder, which Ice uses to hand results back
 * through out-parameters.
 */
package KK;

import Ice.Holder;

public final class DownloadPackageFinishResponseHolder extends Holder<KK.DownloadPackageFinishResponse>
{
    public DownloadPackageFinishResponseHolder()
    {
    }

    public DownloadPackageFinishResponseHolder(KK.DownloadPackageFinishResponse value)
    {
        super(value);
    }
}
