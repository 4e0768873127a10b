/*
 * Holds a SystemRouter class instance in an Ice holder, which can be filled directly or through
 * patch.
 */
package KK;

import Ice.ObjectHolderBase;

/**
 * Holder class for <code>SystemRouter</code>.
**/
public final class SystemRouterHolder extends ObjectHolderBase<SystemRouter>
{

    public
    SystemRouterHolder()
    {
    }

    public
    SystemRouterHolder(SystemRouter value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        // Null or any SystemRouter is stored; any other object is rejected through throwUOE,
        // passing the type ID from type().
        if(v == null || v instanceof SystemRouter)
        {
            value = (SystemRouter)v;
        }
        else
        {
            IceInternal.Ex.throwUOE(type(), v);
        }
    }

    public String
    type()
    {
        return _SystemRouterDisp.ice_staticId();
    }

}
