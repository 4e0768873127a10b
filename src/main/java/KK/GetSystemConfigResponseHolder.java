/*
 * Ice.Holder wrapper letting a GetSystemConfigResponse be passed as an out value.
 */
package KK;

public final class GetSystemConfigResponseHolder extends Ice.Holder<GetSystemConfigResponse>
{
    public GetSystemConfigResponseHolder()
    {
    }

    public GetSystemConfigResponseHolder(GetSystemConfigResponse value)
    {
        super(value);
    }
}
