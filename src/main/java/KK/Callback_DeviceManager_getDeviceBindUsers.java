package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle getDeviceBindUsers replies; __completed is final and delegates decoding.
 */
public abstract class Callback_DeviceManager_getDeviceBindUsers extends TwowayCallback implements TwowayCallbackArg1UE<GetDeviceBindUsersResponse>
{
    public final void __completed(AsyncResult __result)
    {
        DeviceManagerPrxHelper.__getDeviceBindUsers_completed(this, __result);
    }
}
