/*
 * Ice holder that lets an AppLogo6 value be passed by reference.
 */
package KK;

public final class AppLogo6Holder extends Ice.Holder<AppLogo6>
{
    public AppLogo6Holder()
    {
    }

    public AppLogo6Holder(AppLogo6 value)
    {
        super(value);
    }
}
