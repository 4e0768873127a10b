package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle createOrModifyGroupForConsole replies; __completed is final and delegates decoding.
 */
public abstract class Callback_GroupMessage_createOrModifyGroupForConsole extends TwowayCallback implements TwowayCallbackArg1UE<CreateOrModifyGroupForConsoleResponse>
{
    public final void __completed(AsyncResult __result)
    {
        GroupMessagePrxHelper.__createOrModifyGroupForConsole_completed(this, __result);
    }
}
