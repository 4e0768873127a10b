/*
 * Boxes an AppVersion6 in an Ice.Holder for passing through a parameter.
 */
package KK;

public final class AppVersion6Holder extends Ice.Holder<AppVersion6>
{
    public AppVersion6Holder()
    {
    }

    public AppVersion6Holder(AppVersion6 value)
    {
        super(value);
    }
}
