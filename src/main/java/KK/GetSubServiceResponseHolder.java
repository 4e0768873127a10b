/*
 * Ice.Holder wrapper letting a GetSubServiceResponse be passed as an out value.
 */
package KK;

public final class GetSubServiceResponseHolder extends Ice.Holder<GetSubServiceResponse>
{
    public GetSubServiceResponseHolder()
    {
    }

    public GetSubServiceResponseHolder(GetSubServiceResponse value)
    {
        super(value);
    }
}
