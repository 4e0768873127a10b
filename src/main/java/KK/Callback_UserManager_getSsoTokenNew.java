package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle getSsoTokenNew replies; __completed is final and delegates decoding.
 */
public abstract class Callback_UserManager_getSsoTokenNew extends TwowayCallback implements TwowayCallbackArg1UE<GetSsoTokenNewResponse>
{
    public final void __completed(AsyncResult __result)
    {
        UserManagerPrxHelper.__getSsoTokenNew_completed(this, __result);
    }
}
