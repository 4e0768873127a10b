/*
 * Boxes an AppPackage array in an Ice.Holder for passing through a parameter.
 */
package KK;

public final class AppPackageListHolder extends Ice.Holder<AppPackage[]>
{
    public AppPackageListHolder()
    {
    }

    public AppPackageListHolder(AppPackage[] value)
    {
        super(value);
    }
}
