/*
 * Ice out-parameter holder wrapping one SetGroupManagerRequest value.
 */
package KK;

public final class SetGroupManagerRequestHolder extends Ice.Holder<SetGroupManagerRequest>
{
    public SetGroupManagerRequestHolder()
    {
    }

    public SetGroupManagerRequestHolder(SetGroupManagerRequest value)
    {
        super(value);
    }
}
