/*
 * Wraps a LoginForMPRequest so an Ice operation can hand it back through an out-parameter.
 */
package KK;

import Ice.Holder;

/**
 * Holder class for <code>LoginForMPRequest</code>
@see LoginForMPRequest
**/
public final class LoginForMPRequestHolder extends Holder<LoginForMPRequest>
{
    public LoginForMPRequestHolder()
    {
    }

    public LoginForMPRequestHolder(LoginForMPRequest value)
    {
        super(value);
    }
}
