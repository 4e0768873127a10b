package KK;

/**
 * Boxes one ReadBroadcastResponse in an Ice Holder so operations can return it as an out
 * parameter.
 */
public final class ReadBroadcastResponseHolder extends Ice.Holder<ReadBroadcastResponse>
{
    public ReadBroadcastResponseHolder()
    {
    }

    public ReadBroadcastResponseHolder(ReadBroadcastResponse value)
    {
        super(value);
    }
}
