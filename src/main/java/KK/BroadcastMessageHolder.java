/*
 * Holds a BroadcastMessage reference that Ice fills in through patch once the object is read. type
 * supplies the expected type id, which is used in the error raised when the object has the wrong
 * type.
 */
package KK;

public final class BroadcastMessageHolder extends Ice.ObjectHolderBase<BroadcastMessage>
{
    public
    BroadcastMessageHolder()
    {
    }

    public
    BroadcastMessageHolder(BroadcastMessage value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        // Null is accepted, leaving the holder empty; any object that is not a BroadcastMessage
        // goes to throwUOE instead.
        if(v == null || v instanceof BroadcastMessage)
        {
            value = (BroadcastMessage)v;
        }
        else
        {
            IceInternal.Ex.throwUOE(type(), v);
        }
    }

    public String
    type()
    {
        return _BroadcastMessageDisp.ice_staticId();
    }
}
