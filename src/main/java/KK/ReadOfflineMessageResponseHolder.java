/*
 * Boxes one ReadOfflineMessageResponse in an Ice Holder so operations can return it as an out
 * parameter.
 */
package KK;

public final class ReadOfflineMessageResponseHolder extends Ice.Holder<ReadOfflineMessageResponse>
{
    public ReadOfflineMessageResponseHolder()
    {
    }

    public ReadOfflineMessageResponseHolder(ReadOfflineMessageResponse value)
    {
        super(value);
    }
}
