/*
 * Holds a SystemStat class instance in an Ice holder, which can be filled directly or through
 * patch.
 */
package KK;

import Ice.ObjectHolderBase;

/**
 * Holder class for <code>SystemStat</code>.
**/
public final class SystemStatHolder extends ObjectHolderBase<SystemStat>
{

    public
    SystemStatHolder()
    {
    }

    public
    SystemStatHolder(SystemStat value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        // Null or any SystemStat is stored; any other object is rejected through throwUOE with the
        // type ID from type().
        if(v == null || v instanceof SystemStat)
        {
            value = (SystemStat)v;
        }
        else
        {
            IceInternal.Ex.throwUOE(type(), v);
        }
    }

    public String
    type()
    {
        return _SystemStatDisp.ice_staticId();
    }

}
