/*
 * Boxes a DownloadPackageFinishRequest in an Ice Holder, the wrapper Ice uses for out-parameters.
 */
package KK;

import Ice.Holder;

public final class DownloadPackageFinishRequestHolder extends Holder<KK.DownloadPackageFinishRequest>
{
    public DownloadPackageFinishRequestHolder()
    {
    }

    public DownloadPackageFinishRequestHolder(KK.DownloadPackageFinishRequest value)
    {
        super(value);
    }
}
