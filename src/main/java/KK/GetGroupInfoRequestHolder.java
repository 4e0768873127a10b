/*
 * Ice holder wrapping a GetGroupInfoRequest for use as an out parameter.
 */
package KK;

public final class GetGroupInfoRequestHolder extends Ice.Holder<GetGroupInfoRequest>
{
    public GetGroupInfoRequestHolder()
    {
    }

    public GetGroupInfoRequestHolder(GetGroupInfoRequest value)
    {
        super(value);
    }
}
