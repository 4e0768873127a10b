/*
 * Ice holder wrapping a GetGroupMessagePageResponse so it can serve as an out parameter.
 */
package KK;

public final class GetGroupMessagePageResponseHolder extends Ice.Holder<GetGroupMessagePageResponse>
{
    public GetGroupMessagePageResponseHolder()
    {
    }

    public GetGroupMessagePageResponseHolder(GetGroupMessagePageResponse value)
    {
        super(value);
    }
}
