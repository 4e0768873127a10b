/*
 * Ice out-parameter box whose value field carries one GetAppListRequest.
 */
package KK;

public final class GetAppListRequestHolder extends Ice.Holder<GetAppListRequest>
{
    public
    GetAppListRequestHolder()
    {
    }

    public
    GetAppListRequestHolder(GetAppListRequest value)
    {
        super(value);
    }
}
