package KK;

/**
 * Holds one EndResUpTaskRequest in the inherited Ice.Holder value field.
 */
public final class EndResUpTaskRequestHolder extends Ice.Holder<EndResUpTaskRequest>
{
    public EndResUpTaskRequestHolder()
    {
    }

    public EndResUpTaskRequestHolder(EndResUpTaskRequest value)
    {
        super(value);
    }
}
