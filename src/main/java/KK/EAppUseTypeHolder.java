/*
 * Boxes an EAppUseType in an Ice Holder for use as an out-parameter.
 */
package KK;

import Ice.Holder;

public final class EAppUseTypeHolder extends Holder<KK.EAppUseType>
{
    public EAppUseTypeHolder()
    {
    }

    public EAppUseTypeHolder(KK.EAppUseType value)
    {
        super(value);
    }
}
