/*
 * Ice holder that lets an array of AppLogo be passed by reference.
 */
package KK;

public final class AppLogoListHolder extends Ice.Holder<AppLogo[]>
{
    public AppLogoListHolder()
    {
    }

    public AppLogoListHolder(AppLogo[] value)
    {
        super(value);
    }
}
