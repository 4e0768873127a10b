package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle fingerprintSign replies; __completed is final and delegates decoding.
 */
public abstract class Callback_UserManager_fingerprintSign extends TwowayCallback implements TwowayCallbackArg1UE<FingerprintSignResponse>
{
    public final void __completed(AsyncResult __result)
    {
        UserManagerPrxHelper.__fingerprintSign_completed(this, __result);
    }
}
