package KK;

/**
 * Wraps one EndResDownTaskRequest in an Ice.Holder for passing it by reference.
 */
public final class EndResDownTaskRequestHolder extends Ice.Holder<EndResDownTaskRequest>
{
    public EndResDownTaskRequestHolder()
    {
    }

    public EndResDownTaskRequestHolder(EndResDownTaskRequest value)
    {
        super(value);
    }
}
