package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle getUserGroup6 replies; __completed is final and delegates decoding.
 */
public abstract class Callback_GroupMessage_getUserGroup6 extends TwowayCallback implements TwowayCallbackArg1UE<GetUserGroup6Response>
{
    public final void __completed(AsyncResult __result)
    {
        GroupMessagePrxHelper.__getUserGroup6_completed(this, __result);
    }
}
