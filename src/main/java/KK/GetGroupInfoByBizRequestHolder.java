/*
 * Wraps a GetGroupInfoByBizRequest in an Ice holder so it can serve as an out parameter.
 */
package KK;

public final class GetGroupInfoByBizRequestHolder extends Ice.Holder<GetGroupInfoByBizRequest>
{
    public GetGroupInfoByBizRequestHolder()
    {
    }

    public GetGroupInfoByBizRequestHolder(GetGroupInfoByBizRequest value)
    {
        super(value);
    }
}
