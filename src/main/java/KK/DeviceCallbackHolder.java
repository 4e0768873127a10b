/*
 * Holds a DeviceCallback reference for Ice. patch accepts only null or a DeviceCallback.
 */
package KK;

import Ice.ObjectHolderBase;

import IceInternal.Ex;

public final class DeviceCallbackHolder extends ObjectHolderBase<DeviceCallback>
{
    public DeviceCallbackHolder()
    {
    }

    public DeviceCallbackHolder(DeviceCallback value)
    {
        this.value = value;
    }

    public void patch(Ice.Object v)
    {
        if(v == null || v instanceof DeviceCallback)
        {
            value = (DeviceCallback)v;
        }
        else
        {
            // Any other object is handed to Ex.throwUOE together with the expected type id from
            // type().
            Ex.throwUOE(type(), v);
        }
    }

    public String type()
    {
        return _DeviceCallbackDisp.ice_staticId();
    }
}
