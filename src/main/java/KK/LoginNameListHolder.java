/*
 * Boxes a String array in Ice.Holder so it can serve as an out-parameter.
 */
package KK;

public final class LoginNameListHolder extends Ice.Holder<String[]>
{
    public
    LoginNameListHolder()
    {
    }

    public
    LoginNameListHolder(String[] value)
    {
        super(value);
    }
}
