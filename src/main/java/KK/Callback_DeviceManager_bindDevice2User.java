package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle bindDevice2User replies; __completed is final and delegates decoding.
 */
public abstract class Callback_DeviceManager_bindDevice2User extends TwowayCallback implements TwowayCallbackArg1UE<BindDevice2UserResponse>
{
    public final void __completed(AsyncResult __result)
    {
        DeviceManagerPrxHelper.__bindDevice2User_completed(this, __result);
    }
}
