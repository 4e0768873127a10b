/*
 * Boxes an EAuthType in an Ice Holder for out-parameters.
 */
package KK;

import Ice.Holder;

public final class EAuthTypeHolder extends Holder<KK.EAuthType>
{
    public EAuthTypeHolder()
    {
    }

    public EAuthTypeHolder(KK.EAuthType value)
    {
        super(value);
    }
}
