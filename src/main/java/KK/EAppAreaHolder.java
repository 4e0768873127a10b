/*
 * Boxes an EAppArea in an Ice Holder for out-parameters.
 */
package KK;

import Ice.Holder;

public final class EAppAreaHolder extends Holder<KK.EAppArea>
{
    public EAppAreaHolder()
    {
    }

    public EAppAreaHolder(KK.EAppArea value)
    {
        super(value);
    }
}
