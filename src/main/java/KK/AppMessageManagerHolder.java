/*
 * Holds an AppMessageManager reference that Ice sets later through patch, once the unmarshalled
 * object is available. patch accepts null or an AppMessageManager and rejects any other type,
 * reporting the type id from type().
 */
package KK;

public final class AppMessageManagerHolder extends Ice.ObjectHolderBase<AppMessageManager>
{
    public AppMessageManagerHolder()
    {
    }

    public AppMessageManagerHolder(AppMessageManager value)
    {
        this.value = value;
    }

    public void patch(Ice.Object v)
    {
        if(v == null || v instanceof AppMessageManager)
        {
            value = (AppMessageManager)v;
        }
        else
        {
            IceInternal.Ex.throwUOE(type(), v);
        }
    }

    public String type()
    {
        return _AppMessageManagerDisp.ice_staticId();
    }
}
