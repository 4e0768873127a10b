/*
 * Holds a DeviceManager reference for an Ice out-parameter. patch installs the unmarshaled object
 * when it is null or a DeviceManager. Any other object causes a throw that carries the
 * DeviceManager type id from type().
 */
package KK;

public final class DeviceManagerHolder extends Ice.ObjectHolderBase<DeviceManager>
{
    public
    DeviceManagerHolder()
    {
    }

    public
    DeviceManagerHolder(DeviceManager value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        if(v == null || v instanceof DeviceManager)
        {
            value = (DeviceManager)v;
        }
        else
        {
            IceInternal.Ex.throwUOE(type(), v);
        }
    }

    public String
    type()
    {
        return _DeviceManagerDisp.ice_staticId();
    }
}
