/*
 * Boxes a LoginResponse in Ice.Holder so it can serve as an out-parameter.
 */
package KK;

public final class LoginResponseHolder extends Ice.Holder<LoginResponse>
{
    public
    LoginResponseHolder()
    {
    }

    public
    LoginResponseHolder(LoginResponse value)
    {
        super(value);
    }
}
