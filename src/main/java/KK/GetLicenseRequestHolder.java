/*
 * Ice holder that carries one GetLicenseRequest in its value slot, as out-parameters need.
 */
package KK;

public final class GetLicenseRequestHolder extends Ice.Holder<GetLicenseRequest>
{
    public
    GetLicenseRequestHolder()
    {
    }

    public
    GetLicenseRequestHolder(GetLicenseRequest value)
    {
        super(value);
    }
}
