/*
 * Ice holder that lets an AppLogo value be passed by reference.
 */
package KK;

public final class AppLogoHolder extends Ice.Holder<AppLogo>
{
    public AppLogoHolder()
    {
    }

    public AppLogoHolder(AppLogo value)
    {
        super(value);
    }
}
