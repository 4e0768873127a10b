/*
 * Wraps a GetGroupInfoByBizResponse in an Ice holder so it can serve as an out parameter.
 */
package KK;

public final class GetGroupInfoByBizResponseHolder extends Ice.Holder<GetGroupInfoByBizResponse>
{
    public GetGroupInfoByBizResponseHolder()
    {
    }

    public GetGroupInfoByBizResponseHolder(GetGroupInfoByBizResponse value)
    {
        super(value);
    }
}
