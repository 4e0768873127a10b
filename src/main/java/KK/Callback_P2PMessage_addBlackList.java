package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle addBlackList replies; __completed is final and delegates decoding.
 */
public abstract class Callback_P2PMessage_addBlackList extends TwowayCallback implements TwowayCallbackArg1UE<AddBlackListResponse>
{
    public final void __completed(AsyncResult __result)
    {
        P2PMessagePrxHelper.__addBlackList_completed(this, __result);
    }
}
