/*
 * Ice out-parameter holder wrapping one SetApnsTokenResponse value.
 */
package KK;

public final class SetApnsTokenResponseHolder extends Ice.Holder<SetApnsTokenResponse>
{
    public SetApnsTokenResponseHolder()
    {
    }

    public SetApnsTokenResponseHolder(SetApnsTokenResponse value)
    {
        super(value);
    }
}
