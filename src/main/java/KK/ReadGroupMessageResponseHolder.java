/*
 * Boxes one ReadGroupMessageResponse in an Ice Holder so operations can return it as an out
 * parameter.
 */
package KK;

public final class ReadGroupMessageResponseHolder extends Ice.Holder<ReadGroupMessageResponse>
{
    public ReadGroupMessageResponseHolder()
    {
    }

    public ReadGroupMessageResponseHolder(ReadGroupMessageResponse value)
    {
        super(value);
    }
}
