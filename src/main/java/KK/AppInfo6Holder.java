/*
 * Ice holder that lets an AppInfo6 value be passed by reference.
 */
package KK;

public final class AppInfo6Holder extends Ice.Holder<AppInfo6>
{
    public AppInfo6Holder()
    {
    }

    public AppInfo6Holder(AppInfo6 value)
    {
        super(value);
    }
}
