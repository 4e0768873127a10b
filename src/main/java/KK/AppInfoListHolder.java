/*
 * Ice holder that lets an array of AppInfo be passed by reference.
 */
package KK;

public final class AppInfoListHolder extends Ice.Holder<AppInfo[]>
{
    public AppInfoListHolder()
    {
    }

    public AppInfoListHolder(AppInfo[] value)
    {
        super(value);
    }
}
