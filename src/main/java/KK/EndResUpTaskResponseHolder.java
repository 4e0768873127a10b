package KK;

/**
 * Wraps one EndResUpTaskResponse in an Ice.Holder for passing it by reference.
 */
public final class EndResUpTaskResponseHolder extends Ice.Holder<EndResUpTaskResponse>
{
    public EndResUpTaskResponseHolder()
    {
    }

    public EndResUpTaskResponseHolder(EndResUpTaskResponse value)
    {
        super(value);
    }
}
