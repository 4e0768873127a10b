/*
 * Ice holder that carries one GetGroupMessageRequest in its value slot, as out-parameters need.
 */
package KK;

public final class GetGroupMessageRequestHolder extends Ice.Holder<GetGroupMessageRequest>
{
    public
    GetGroupMessageRequestHolder()
    {
    }

    public
    GetGroupMessageRequestHolder(GetGroupMessageRequest value)
    {
        super(value);
    }
}
