package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle updateCert replies; __completed is final and delegates decoding.
 */
public abstract class Callback_DeviceManager_updateCert extends TwowayCallback implements TwowayCallbackArg1UE<UpdateCertResponse>
{
    public final void __completed(AsyncResult __result)
    {
        DeviceManagerPrxHelper.__updateCert_completed(this, __result);
    }
}
