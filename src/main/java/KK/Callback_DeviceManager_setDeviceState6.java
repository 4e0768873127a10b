package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle setDeviceState6 replies; __completed is final and delegates decoding.
 */
public abstract class Callback_DeviceManager_setDeviceState6 extends TwowayCallback implements TwowayCallbackArg1UE<SetDeviceEraseBitResponse>
{
    public final void __completed(AsyncResult __result)
    {
        DeviceManagerPrxHelper.__setDeviceState6_completed(this, __result);
    }
}
