/*
 * Completion callback for the asynchronous unSubscribe call; subclasses receive an
 * UnSubscribeResponse or an exception.
 */
package KK;

abstract public class Callback_UserManager_unSubscribe extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<UnSubscribeResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Hands this callback and the finished result to the matching proxy helper.
        UserManagerPrxHelper.__unSubscribe_completed(this, __result);
    }
}
