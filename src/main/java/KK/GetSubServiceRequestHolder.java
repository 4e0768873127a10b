/*
 * Ice.Holder wrapper letting a GetSubServiceRequest be passed as an out value.
 */
package KK;

public final class GetSubServiceRequestHolder extends Ice.Holder<GetSubServiceRequest>
{
    public GetSubServiceRequestHolder()
    {
    }

    public GetSubServiceRequestHolder(GetSubServiceRequest value)
    {
        super(value);
    }
}
