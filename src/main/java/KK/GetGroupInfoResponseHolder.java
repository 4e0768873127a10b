/*
 * Ice holder that lets a GetGroupInfoResponse be passed through an out parameter.
 */
package KK;

public final class GetGroupInfoResponseHolder extends Ice.Holder<GetGroupInfoResponse>
{
    public GetGroupInfoResponseHolder()
    {
    }

    public GetGroupInfoResponseHolder(GetGroupInfoResponse value)
    {
        super(value);
    }
}
