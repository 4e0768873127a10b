/*
 * Boxes an EDeviceType in an Ice Holder for use as an out-parameter.
 */
package KK;

import Ice.Holder;

public final class EDeviceTypeHolder extends Holder<KK.EDeviceType>
{
    public EDeviceTypeHolder()
    {
    }

    public EDeviceTypeHolder(KK.EDeviceType value)
    {
        super(value);
    }
}
