/*
 * Boxes a LoginRequest in Ice.Holder so it can serve as an out-parameter.
 */
package KK;

public final class LoginRequestHolder extends Ice.Holder<LoginRequest>
{
    public
    LoginRequestHolder()
    {
    }

    public
    LoginRequestHolder(LoginRequest value)
    {
        super(value);
    }
}
