/*
 * Boxes an EContactType in an Ice Holder for use as an out-parameter.
 */
package KK;

import Ice.Holder;

public final class EContactTypeHolder extends Holder<KK.EContactType>
{
    public EContactTypeHolder()
    {
    }

    public EContactTypeHolder(KK.EContactType value)
    {
        super(value);
    }
}
