/*
 * Boxes one ReadBroadcastRequest in an Ice Holder so operations can return it as an out parameter.
 */
package KK;

public final class ReadBroadcastRequestHolder extends Ice.Holder<ReadBroadcastRequest>
{
    public ReadBroadcastRequestHolder()
    {
    }

    public ReadBroadcastRequestHolder(ReadBroadcastRequest value)
    {
        super(value);
    }
}
