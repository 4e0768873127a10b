/*
 * Ice holder that carries one GetHistoryMessageRequest in its value slot, as out-parameters need.
 */
package KK;

public final class GetHistoryMessageRequestHolder extends Ice.Holder<GetHistoryMessageRequest>
{
    public
    GetHistoryMessageRequestHolder()
    {
    }

    public
    GetHistoryMessageRequestHolder(GetHistoryMessageRequest value)
    {
        super(value);
    }
}
