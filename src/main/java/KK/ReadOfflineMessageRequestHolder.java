/*
 * Boxes one ReadOfflineMessageRequest in an Ice Holder so operations can return it as an out
 * parameter.
 */
package KK;

public final class ReadOfflineMessageRequestHolder extends Ice.Holder<ReadOfflineMessageRequest>
{
    public ReadOfflineMessageRequestHolder()
    {
    }

    public ReadOfflineMessageRequestHolder(ReadOfflineMessageRequest value)
    {
        super(value);
    }
}
