/*
 * Wraps one SsoLoginResponse in the value field inherited from Ice.Holder for passing back.
 */
package KK;

/**
 * Holder class for SsoLoginResponse.
 **/
public final class SsoLoginResponseHolder extends Ice.Holder<SsoLoginResponse>
{
    public SsoLoginResponseHolder()
    {
    }

    public SsoLoginResponseHolder(SsoLoginResponse value)
    {
        this.value = value;
    }
}
