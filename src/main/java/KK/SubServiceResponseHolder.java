package KK;

/**
 * Wraps a SubServiceResponse so an operation can hand one back as an out parameter.
 */
public final class SubServiceResponseHolder extends Ice.Holder<SubServiceResponse>
{
    public SubServiceResponseHolder()
    {
    }

    public SubServiceResponseHolder(SubServiceResponse value)
    {
        super(value);
    }
}
