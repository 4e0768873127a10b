/*
 * Ice out-parameter box whose value field carries one FingerprintSignRequest.
 */
package KK;

public final class FingerprintSignRequestHolder extends Ice.Holder<FingerprintSignRequest>
{
    public
    FingerprintSignRequestHolder()
    {
    }

    public
    FingerprintSignRequestHolder(FingerprintSignRequest value)
    {
        super(value);
    }
}
