package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle getUserBindDevices replies; __completed is final and delegates decoding.
 */
public abstract class Callback_UserManager_getUserBindDevices extends TwowayCallback implements TwowayCallbackArg1UE<GetUserBindDevicesResponse>
{
    public final void __completed(AsyncResult __result)
    {
        UserManagerPrxHelper.__getUserBindDevices_completed(this, __result);
    }
}
