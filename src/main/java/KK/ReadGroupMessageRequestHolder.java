/*
 * Boxes one ReadGroupMessageRequest in an Ice Holder so operations can return it as an out
 * parameter.
 */
package KK;

public final class ReadGroupMessageRequestHolder extends Ice.Holder<ReadGroupMessageRequest>
{
    public ReadGroupMessageRequestHolder()
    {
    }

    public ReadGroupMessageRequestHolder(ReadGroupMessageRequest value)
    {
        super(value);
    }
}
