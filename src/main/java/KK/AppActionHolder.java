/*
 * Mutable Ice holder for one `AppAction`, filled in by a call through a parameter.
 */
package KK;

import Ice.Holder;

public final class AppActionHolder extends Holder<AppAction>
{
    public
    AppActionHolder()
    {
    }

    public
    AppActionHolder(AppAction value)
    {
        super(value);
    }
}
