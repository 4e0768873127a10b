package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle sendGroupMsg replies; __completed is final and delegates decoding.
 */
public abstract class Callback_GroupMessage_sendGroupMsg extends TwowayCallback implements TwowayCallbackArg1UE<SendGroupMsgResponse>
{
    public final void __completed(AsyncResult __result)
    {
        GroupMessagePrxHelper.__sendGroupMsg_completed(this, __result);
    }
}
