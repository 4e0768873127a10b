/*
 * Wraps one SsoLoginRequest in the value field inherited from Ice.Holder for passing back.
 */
package KK;

/**
 * Holder class for SsoLoginRequest.
 **/
public final class SsoLoginRequestHolder extends Ice.Holder<SsoLoginRequest>
{
    public SsoLoginRequestHolder()
    {
    }

    public SsoLoginRequestHolder(SsoLoginRequest value)
    {
        this.value = value;
    }
}
