/*
 * Boxes a MessageReport6 in Ice.Holder so a callee can assign it as an out-parameter.
 */
package KK;

public final class MessageReport6Holder extends Ice.Holder<MessageReport6>
{
    public
    MessageReport6Holder()
    {
    }

    public
    MessageReport6Holder(MessageReport6 value)
    {
        super(value);
    }
}
