/*
 * Mutable Ice holder for an `EAppArea` array, letting a call return a whole list through a
 * parameter.
 */
package KK;

import Ice.Holder;

public final class AppAreaListHolder extends Holder<EAppArea[]>
{
    public
    AppAreaListHolder()
    {
    }

    public
    AppAreaListHolder(EAppArea[] value)
    {
        super(value);
    }
}
