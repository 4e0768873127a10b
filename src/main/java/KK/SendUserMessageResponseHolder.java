/*
 * Ice.Holder box for one SendUserMessageResponse, either empty or set at construction.
 */
package KK;

final public class SendUserMessageResponseHolder extends Ice.Holder<KK.SendUserMessageResponse>
{
    public SendUserMessageResponseHolder()
    {
    }

    public SendUserMessageResponseHolder(SendUserMessageResponse value)
    {
        super(value);
    }
}
