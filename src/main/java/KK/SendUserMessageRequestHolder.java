/*
 * Ice.Holder box for one SendUserMessageRequest, either empty or set at construction.
 */
package KK;

final public class SendUserMessageRequestHolder extends Ice.Holder<KK.SendUserMessageRequest>
{
    public SendUserMessageRequestHolder()
    {
    }

    public SendUserMessageRequestHolder(SendUserMessageRequest value)
    {
        super(value);
    }
}
