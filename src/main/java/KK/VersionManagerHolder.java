/*
 * Ice holder for a VersionManager object, filled in through patch once the object is unmarshaled.
 */
package KK;

public final class VersionManagerHolder extends Ice.ObjectHolderBase<VersionManager>
{
    public
    VersionManagerHolder()
    {
    }

    public
    VersionManagerHolder(VersionManager v)
    {
        value = v;
    }

    public void
    patch(Ice.Object v)
    {
        // Null or a VersionManager is stored; anything else goes to throwUOE along with the
        // expected type id from type().
        if(v == null || v instanceof VersionManager)
        {
            value = (VersionManager)v;
        }
        else
        {
            IceInternal.Ex.throwUOE(type(), v);
        }
    }

    public String
    type()
    {
        return _VersionManagerDisp.ice_staticId();
    }
}
