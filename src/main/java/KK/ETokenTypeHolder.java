package KK;

/**
 * Ice.Holder carrying one ETokenType as an out parameter.
 */
public final class ETokenTypeHolder extends Ice.Holder<ETokenType>
{
    public
    ETokenTypeHolder()
    {
    }

    public
    ETokenTypeHolder(ETokenType value)
    {
        super(value);
    }
}
