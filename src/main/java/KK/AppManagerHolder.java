/*
 * Ice holder for an AppManager reference that checks the type of any object patched into it.
 */
package KK;

public final class AppManagerHolder extends Ice.ObjectHolderBase<AppManager>
{
    public AppManagerHolder()
    {
    }

    public AppManagerHolder(AppManager value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        // Null is accepted; anything that is not an AppManager goes to throwUOE with the expected
        // type id.
        if(v == null || v instanceof AppManager)
        {
            value = (AppManager)v;
        }
        else
        {
            IceInternal.Ex.throwUOE(type(), v);
        }
    }

    public String
    type()
    {
        return _AppManagerDisp.ice_staticId();
    }
}
