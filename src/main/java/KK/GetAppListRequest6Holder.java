/*
 * Ice out-parameter box whose value field carries one GetAppListRequest6.
 */
package KK;

public final class GetAppListRequest6Holder extends Ice.Holder<GetAppListRequest6>
{
    public
    GetAppListRequest6Holder()
    {
    }

    public
    GetAppListRequest6Holder(GetAppListRequest6 value)
    {
        super(value);
    }
}
