/*
 * Boxes one ReadAppMessageRequest in an Ice Holder so operations can return it as an out
 * parameter.
 */
package KK;

public final class ReadAppMessageRequestHolder extends Ice.Holder<ReadAppMessageRequest>
{
    public ReadAppMessageRequestHolder()
    {
    }

    public ReadAppMessageRequestHolder(ReadAppMessageRequest value)
    {
        super(value);
    }
}
