/*
 * Boxes a LoginForMPResponse in Ice.Holder so a callee can assign it as an out-parameter.
 */
package KK;

public final class LoginForMPResponseHolder extends Ice.Holder<LoginForMPResponse>
{
    public
    LoginForMPResponseHolder()
    {
    }

    public
    LoginForMPResponseHolder(LoginForMPResponse value)
    {
        super(value);
    }
}
