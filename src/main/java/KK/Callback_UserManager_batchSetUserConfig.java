package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle batchSetUserConfig replies; __completed is final and delegates decoding.
 */
public abstract class Callback_UserManager_batchSetUserConfig extends TwowayCallback implements TwowayCallbackArg1UE<BatchSetUserConfigResponse>
{
    public final void __completed(AsyncResult __result)
    {
        UserManagerPrxHelper.__batchSetUserConfig_completed(this, __result);
    }
}
