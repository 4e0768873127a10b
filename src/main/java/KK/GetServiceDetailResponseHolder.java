/*
 * Holds a GetServiceDetailResponse in an Ice holder, so a call can return one through an out
 * parameter.
 */
package KK;

public final class GetServiceDetailResponseHolder extends Ice.Holder<GetServiceDetailResponse>
{
    public
    GetServiceDetailResponseHolder()
    {
    }

    public
    GetServiceDetailResponseHolder(GetServiceDetailResponse value)
    {
        super(value);
    }
}
