/*
 * Mutable Ice holder for one `AppCategory`, set by a call through a parameter.
 */
package KK;

import Ice.Holder;

public final class AppCategoryHolder extends Holder<AppCategory>
{
    public
    AppCategoryHolder()
    {
    }

    public
    AppCategoryHolder(AppCategory value)
    {
        super(value);
    }
}
