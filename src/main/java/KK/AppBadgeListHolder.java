/*
 * Mutable Ice holder for an array of `AppBadge`, used to return a whole list through a parameter.
 */
package KK;

import Ice.Holder;

public final class AppBadgeListHolder extends Holder<AppBadge[]>
{
    public
    AppBadgeListHolder()
    {
    }

    public
    AppBadgeListHolder(AppBadge[] value)
    {
        super(value);
    }
}
