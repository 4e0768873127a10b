/*
 * Boxes an AppPackage in an Ice.Holder for passing through a parameter.
 */
package KK;

public final class AppPackageHolder extends Ice.Holder<AppPackage>
{
    public AppPackageHolder()
    {
    }

    public AppPackageHolder(AppPackage value)
    {
        super(value);
    }
}
