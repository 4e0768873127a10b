/*
 * Wraps one SsoTokenNew in the value field inherited from Ice.Holder for passing back.
 */
package KK;

/**
 * Holder class for SsoTokenNew.
 **/
public final class SsoTokenNewHolder extends Ice.Holder<SsoTokenNew>
{
    public SsoTokenNewHolder()
    {
    }

    public SsoTokenNewHolder(SsoTokenNew value)
    {
        this.value = value;
    }
}
