/*
 * Boxes one ReadAppMessageResponse in an Ice Holder so operations can return it as an out
 * parameter.
 */
package KK;

public final class ReadAppMessageResponseHolder extends Ice.Holder<ReadAppMessageResponse>
{
    public ReadAppMessageResponseHolder()
    {
    }

    public ReadAppMessageResponseHolder(ReadAppMessageResponse value)
    {
        super(value);
    }
}
