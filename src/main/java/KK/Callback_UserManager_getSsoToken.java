package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle getSsoToken replies; __completed is final and delegates decoding.
 */
public abstract class Callback_UserManager_getSsoToken extends TwowayCallback implements TwowayCallbackArg1UE<GetSsoTokenResponse>
{
    public final void __completed(AsyncResult __result)
    {
        UserManagerPrxHelper.__getSsoToken_completed(this, __result);
    }
}
