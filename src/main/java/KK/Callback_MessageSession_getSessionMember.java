package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle getSessionMember replies; __completed is final and delegates decoding.
 */
public abstract class Callback_MessageSession_getSessionMember extends TwowayCallback implements TwowayCallbackArg1UE<GetSessionMemberResponse>
{
    public final void __completed(AsyncResult __result)
    {
        MessageSessionPrxHelper.__getSessionMember_completed(this, __result);
    }
}
