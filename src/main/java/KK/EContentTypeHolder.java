/*
 * Boxes an EContentType in an Ice Holder for use as an out-parameter.
 */
package KK;

import Ice.Holder;

public final class EContentTypeHolder extends Holder<KK.EContentType>
{
    public EContentTypeHolder()
    {
    }

    public EContentTypeHolder(KK.EContentType value)
    {
        super(value);
    }
}
