/*
 * Ice.Holder box for one SendSmsRequest, empty or set at construction.
 */
package KK;

final public class SendSmsRequestHolder extends Ice.Holder<KK.SendSmsRequest>
{
    public SendSmsRequestHolder()
    {
    }

    public SendSmsRequestHolder(SendSmsRequest value)
    {
        super(value);
    }
}
