package KK;

/**
 * Ice.Holder carrying one EMenuType as an out parameter.
 */
public final class EMenuTypeHolder extends Ice.Holder<EMenuType>
{
    public
    EMenuTypeHolder()
    {
    }

    public
    EMenuTypeHolder(EMenuType value)
    {
        super(value);
    }
}
