/*
 * Ice holder wrapping a GetGroupMessagePageRequest so it can serve as an out parameter.
 */
package KK;

public final class GetGroupMessagePageRequestHolder extends Ice.Holder<GetGroupMessagePageRequest>
{
    public GetGroupMessagePageRequestHolder()
    {
    }

    public GetGroupMessagePageRequestHolder(GetGroupMessagePageRequest value)
    {
        super(value);
    }
}
