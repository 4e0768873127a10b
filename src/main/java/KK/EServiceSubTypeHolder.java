package KK;

/**
 * Ice.Holder for one EServiceSubType, used to return it as an out parameter.
 */
public final class EServiceSubTypeHolder extends Ice.Holder<EServiceSubType>
{
    public
    EServiceSubTypeHolder()
    {
    }

    public
    EServiceSubTypeHolder(EServiceSubType value)
    {
        super(value);
    }
}
