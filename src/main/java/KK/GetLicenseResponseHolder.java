/*
 * Ice holder that carries one GetLicenseResponse in its value slot, as out-parameters need.
 */
package KK;

public final class GetLicenseResponseHolder extends Ice.Holder<GetLicenseResponse>
{
    public
    GetLicenseResponseHolder()
    {
    }

    public
    GetLicenseResponseHolder(GetLicenseResponse value)
    {
        super(value);
    }
}
