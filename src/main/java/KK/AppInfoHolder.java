/*
 * Ice holder that lets an AppInfo value be passed by reference.
 */
package KK;

public final class AppInfoHolder extends Ice.Holder<AppInfo>
{
    public AppInfoHolder()
    {
    }

    public AppInfoHolder(AppInfo value)
    {
        super(value);
    }
}
