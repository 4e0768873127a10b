package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle getUserBindDevices2 replies; __completed is final and delegates decoding.
 */
public abstract class Callback_UserManager_getUserBindDevices2 extends TwowayCallback implements TwowayCallbackArg1UE<GetUserBindDevices2Response>
{
    public final void __completed(AsyncResult __result)
    {
        UserManagerPrxHelper.__getUserBindDevices2_completed(this, __result);
    }
}
