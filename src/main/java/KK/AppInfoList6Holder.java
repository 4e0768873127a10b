/*
 * Ice holder that lets an array of AppInfo6 be passed by reference.
 */
package KK;

public final class AppInfoList6Holder extends Ice.Holder<AppInfo6[]>
{
    public AppInfoList6Holder()
    {
    }

    public AppInfoList6Holder(AppInfo6[] value)
    {
        super(value);
    }
}
