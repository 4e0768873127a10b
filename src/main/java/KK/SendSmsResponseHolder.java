/*
 * Ice.Holder box for one SendSmsResponse, empty or set when constructed.
 */
package KK;

final public class SendSmsResponseHolder extends Ice.Holder<KK.SendSmsResponse>
{
    public SendSmsResponseHolder()
    {
    }

    public SendSmsResponseHolder(SendSmsResponse value)
    {
        super(value);
    }
}
