package KK;

/**
 * Ice.Holder carrying one EGroupType as an out parameter of an Ice call.
 */
public final class EGroupTypeHolder extends Ice.Holder<EGroupType>
{
    public
    EGroupTypeHolder()
    {
    }

    public
    EGroupTypeHolder(EGroupType value)
    {
        super(value);
    }
}
