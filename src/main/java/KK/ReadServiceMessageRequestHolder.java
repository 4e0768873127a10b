/*
 * Boxes one ReadServiceMessageRequest in an Ice Holder so operations can return it as an out
 * parameter.
 */
package KK;

public final class ReadServiceMessageRequestHolder extends Ice.Holder<ReadServiceMessageRequest>
{
    public ReadServiceMessageRequestHolder()
    {
    }

    public ReadServiceMessageRequestHolder(ReadServiceMessageRequest value)
    {
        super(value);
    }
}
