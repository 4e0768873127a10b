/*
 * Ice holder that lets an array of AppLogo6 be passed by reference.
 */
package KK;

public final class AppLogoList6Holder extends Ice.Holder<AppLogo6[]>
{
    public AppLogoList6Holder()
    {
    }

    public AppLogoList6Holder(AppLogo6[] value)
    {
        super(value);
    }
}
