package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle setSessionConfig replies; __completed is final and delegates decoding.
 */
public abstract class Callback_MessageSession_setSessionConfig extends TwowayCallback implements TwowayCallbackArg1UE<SetSessionConfigResponse>
{
    public final void __completed(AsyncResult __result)
    {
        MessageSessionPrxHelper.__setSessionConfig_completed(this, __result);
    }
}
