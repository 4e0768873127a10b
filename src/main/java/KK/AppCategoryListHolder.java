/*
 * Mutable Ice holder for an `AppCategory` array, returned whole through a parameter.
 */
package KK;

import Ice.Holder;

public final class AppCategoryListHolder extends Holder<AppCategory[]>
{
    public
    AppCategoryListHolder()
    {
    }

    public
    AppCategoryListHolder(AppCategory[] value)
    {
        super(value);
    }
}
