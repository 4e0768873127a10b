/*
 * Ice out-parameter holder wrapping one SetGroupManagerResponse value.
 */
package KK;

public final class SetGroupManagerResponseHolder extends Ice.Holder<SetGroupManagerResponse>
{
    public SetGroupManagerResponseHolder()
    {
    }

    public SetGroupManagerResponseHolder(SetGroupManagerResponse value)
    {
        super(value);
    }
}
