/*
 * Ice out-parameter holder wrapping one SetApnsTokenRequest value.
 */
package KK;

public final class SetApnsTokenRequestHolder extends Ice.Holder<SetApnsTokenRequest>
{
    public SetApnsTokenRequestHolder()
    {
    }

    public SetApnsTokenRequestHolder(SetApnsTokenRequest value)
    {
        super(value);
    }
}
