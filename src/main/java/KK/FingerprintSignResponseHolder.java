/*
 * Ice out-parameter box whose value field carries one FingerprintSignResponse.
 */
package KK;

public final class FingerprintSignResponseHolder extends Ice.Holder<FingerprintSignResponse>
{
    public
    FingerprintSignResponseHolder()
    {
    }

    public
    FingerprintSignResponseHolder(FingerprintSignResponse value)
    {
        super(value);
    }
}
