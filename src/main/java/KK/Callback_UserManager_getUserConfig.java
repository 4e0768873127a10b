package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle getUserConfig replies; __completed is final and delegates decoding.
 */
public abstract class Callback_UserManager_getUserConfig extends TwowayCallback implements TwowayCallbackArg1UE<GetUserConfigResponse>
{
    public final void __completed(AsyncResult __result)
    {
        UserManagerPrxHelper.__getUserConfig_completed(this, __result);
    }
}
