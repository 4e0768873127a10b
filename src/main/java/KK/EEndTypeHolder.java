/*
 * Boxes an EEndType in an Ice Holder for out-parameters.
 */
package KK;

import Ice.Holder;

public final class EEndTypeHolder extends Holder<KK.EEndType>
{
    public EEndTypeHolder()
    {
    }

    public EEndTypeHolder(KK.EEndType value)
    {
        super(value);
    }
}
