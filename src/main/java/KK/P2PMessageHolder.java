/*
 * Holds a P2PMessage reference that Ice fills in by calling patch once the object has been
 * decoded.
 */
package KK;

public final class P2PMessageHolder extends Ice.ObjectHolderBase<P2PMessage>
{
    public
    P2PMessageHolder()
    {
    }

    public
    P2PMessageHolder(P2PMessage value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        // Null is accepted. Any other class is rejected through throwUOE, using this holder's type
        // id.
        if(v == null || v instanceof P2PMessage)
        {
            value = (P2PMessage)v;
        }
        else
        {
            IceInternal.Ex.throwUOE(type(), v);
        }
    }

    public String
    type()
    {
        return _P2PMessageDisp.ice_staticId();
    }
}
