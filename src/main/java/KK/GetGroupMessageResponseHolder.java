/*
 * Ice holder that carries one GetGroupMessageResponse in its value slot, as out-parameters need.
 */
package KK;

public final class GetGroupMessageResponseHolder extends Ice.Holder<GetGroupMessageResponse>
{
    public
    GetGroupMessageResponseHolder()
    {
    }

    public
    GetGroupMessageResponseHolder(GetGroupMessageResponse value)
    {
        super(value);
    }
}
