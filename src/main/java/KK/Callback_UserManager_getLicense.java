package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle getLicense replies; __completed is final and delegates decoding.
 */
public abstract class Callback_UserManager_getLicense extends TwowayCallback implements TwowayCallbackArg1UE<GetLicenseResponse>
{
    public final void __completed(AsyncResult __result)
    {
        UserManagerPrxHelper.__getLicense_completed(this, __result);
    }
}
