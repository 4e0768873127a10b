package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle getSessionConfig replies; __completed is final and delegates decoding.
 */
public abstract class Callback_MessageSession_getSessionConfig extends TwowayCallback implements TwowayCallbackArg1UE<GetSessionConfigResponse>
{
    public final void __completed(AsyncResult __result)
    {
        MessageSessionPrxHelper.__getSessionConfig_completed(this, __result);
    }
}
