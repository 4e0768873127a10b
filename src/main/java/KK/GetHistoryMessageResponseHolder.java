/*
 * Ice holder that carries one GetHistoryMessageResponse in its value slot, as out-parameters need.
 */
package KK;

public final class GetHistoryMessageResponseHolder extends Ice.Holder<GetHistoryMessageResponse>
{
    public
    GetHistoryMessageResponseHolder()
    {
    }

    public
    GetHistoryMessageResponseHolder(GetHistoryMessageResponse value)
    {
        super(value);
    }
}
