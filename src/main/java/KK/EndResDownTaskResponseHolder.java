package KK;

/**
 * Wraps one EndResDownTaskResponse in an Ice.Holder for passing it by reference.
 */
public final class EndResDownTaskResponseHolder extends Ice.Holder<EndResDownTaskResponse>
{
    public EndResDownTaskResponseHolder()
    {
    }

    public EndResDownTaskResponseHolder(EndResDownTaskResponse value)
    {
        super(value);
    }
}
