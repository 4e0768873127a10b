/*
 * Boxes an AppVersion in an Ice.Holder for passing through a parameter.
 */
package KK;

public final class AppVersionHolder extends Ice.Holder<AppVersion>
{
    public AppVersionHolder()
    {
    }

    public AppVersionHolder(AppVersion value)
    {
        super(value);
    }
}
