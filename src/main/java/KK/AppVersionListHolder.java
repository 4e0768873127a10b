/*
 * Boxes an AppVersion array in an Ice.Holder for passing through a parameter.
 */
package KK;

public final class AppVersionListHolder extends Ice.Holder<AppVersion[]>
{
    public AppVersionListHolder()
    {
    }

    public AppVersionListHolder(AppVersion[] value)
    {
        super(value);
    }
}
