/*
 * Boxes an AppVersion6 array in an Ice.Holder for passing through a parameter.
 */
package KK;

public final class AppVersionList6Holder extends Ice.Holder<AppVersion6[]>
{
    public AppVersionList6Holder()
    {
    }

    public AppVersionList6Holder(AppVersion6[] value)
    {
        super(value);
    }
}
