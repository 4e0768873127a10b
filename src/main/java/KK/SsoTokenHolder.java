/*
 * Wraps one SsoToken in the value field inherited from Ice.Holder for passing back.
 */
package KK;

/**
 * Holder class for SsoToken.
 **/
public final class SsoTokenHolder extends Ice.Holder<SsoToken>
{
    public SsoTokenHolder()
    {
    }

    public SsoTokenHolder(SsoToken value)
    {
        this.value = value;
    }
}
