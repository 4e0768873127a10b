/*
 * Mutable Ice holder for one `AppBadge`, returned through a parameter.
 */
package KK;

import Ice.Holder;

public final class AppBadgeHolder extends Holder<AppBadge>
{
    public
    AppBadgeHolder()
    {
    }

    public
    AppBadgeHolder(AppBadge value)
    {
        super(value);
    }
}
