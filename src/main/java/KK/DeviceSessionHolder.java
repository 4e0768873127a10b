/*
 * Holds a DeviceSession reference for an Ice out-parameter. patch installs the unmarshaled object
 * when it is null or a DeviceSession. Any other object causes a throw that carries the
 * DeviceSession type id from type().
 */
package KK;

public final class DeviceSessionHolder extends Ice.ObjectHolderBase<DeviceSession>
{
    public
    DeviceSessionHolder()
    {
    }

    public
    DeviceSessionHolder(DeviceSession value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        if(v == null || v instanceof DeviceSession)
        {
            value = (DeviceSession)v;
        }
        else
        {
            IceInternal.Ex.throwUOE(type(), v);
        }
    }

    public String
    type()
    {
        return _DeviceSessionDisp.ice_staticId();
    }
}
