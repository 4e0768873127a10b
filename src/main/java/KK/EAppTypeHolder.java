/*
 * Boxes an EAppType in an Ice Holder for out-parameters.
 */
package KK;

import Ice.Holder;

public final class EAppTypeHolder extends Holder<KK.EAppType>
{
    public EAppTypeHolder()
    {
    }

    public EAppTypeHolder(KK.EAppType value)
    {
        super(value);
    }
}
