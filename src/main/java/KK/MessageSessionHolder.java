/*
 * Holds a MessageSession for Ice unmarshaling, with patch assigning the decoded object into value.
 */
package KK;

public final class MessageSessionHolder extends Ice.ObjectHolderBase<MessageSession>
{
    public
    MessageSessionHolder()
    {
    }

    public
    MessageSessionHolder(MessageSession v)
    {
        this.value = v;
    }

    public void
    patch(Ice.Object v)
    {
        // Null is accepted; any other type is passed to IceInternal.Ex.throwUOE together with the
        // expected type id.
        if(v == null || v instanceof MessageSession)
        {
            value = (MessageSession)v;
        }
        else
        {
            IceInternal.Ex.throwUOE(type(), v);
        }
    }

    public String
    type()
    {
        return _MessageSessionDisp.ice_staticId();
    }
}
