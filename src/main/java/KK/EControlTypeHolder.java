/*
 * Boxes an EControlType in an Ice Holder for use as an out-parameter.
 */
package KK;

import Ice.Holder;

public final class EControlTypeHolder extends Holder<KK.EControlType>
{
    public EControlTypeHolder()
    {
    }

    public EControlTypeHolder(KK.EControlType value)
    {
        super(value);
    }
}
